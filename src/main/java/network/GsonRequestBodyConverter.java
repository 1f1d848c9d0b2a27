package network;

import c9.mewb_2;
import c9.nsb_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * 请求体转换器
 */
public final class GsonRequestBodyConverter<T> implements y9.rls_2<T, nsb_2> {

    /**
     * The declared charset matches the UTF-8 writer below.
     */
    public final mewb_2 MEDIA_TYPE = mewb_2.jzzn("application/json; charset=UTF-8");
    public final Charset UTF8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public nsb_2 rbl(T value) throws IOException {
        m9.fwiu_2 buffer = new m9.fwiu_2();
        Writer writer = new OutputStreamWriter(buffer.dwz(), UTF8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer into the buffer; without it, the body could come out empty or
        // truncated.
        jsonWriter.close();
        return nsb_2.rls(MEDIA_TYPE, buffer.jvjk());
    }
}
