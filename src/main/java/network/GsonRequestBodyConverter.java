/*
 * Serializes a request value to UTF-8 JSON through its Gson TypeAdapter and wraps the bytes as an
 * application/json RequestBody.
 */
package network;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * 请求体转换器
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final Charset UTF8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
        // buffer before this could miss characters still held by the writer.
        jsonWriter.close();
        // readByteString() drains the whole buffer, so the body holds a fixed byte copy of the
        // JSON.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
