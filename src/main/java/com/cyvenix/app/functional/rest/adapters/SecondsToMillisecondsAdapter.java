package com.cyvenix.app.functional.rest.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Simple Gson adapter for storing values in Milliseconds, but transmitting
 * those values in Seconds.
 */
public class SecondsToMillisecondsAdapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(value / 1000);
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        return in.nextLong() * 1000;
    }
}
