package base;

/**
 * Base of the data sources a view model holds as its model: {@code app.api.ApiRepository} (web,
 * billing and media calls) and {@code apiservice.ApiServiceImpl} (the app's backend and IM calls).
 */
public abstract class BaseRepository {
}
