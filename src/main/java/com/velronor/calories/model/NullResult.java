package com.velronor.calories.model;

/**
 * The payload type of calls whose answer carries no data: only the envelope's code and message
 * matter.
 */
public class NullResult {
}
