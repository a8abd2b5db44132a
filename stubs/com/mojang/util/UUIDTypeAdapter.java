// Stand-in for Mojang's com.mojang.util.UUIDTypeAdapter: a Gson adapter writing a UUID as 32 hex digits and back.
package com.mojang.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.UUID;

public class UUIDTypeAdapter extends TypeAdapter<UUID> {
   @Override
   public void write(JsonWriter out, UUID value) throws IOException {
      if (value == null) {
         out.nullValue();
      } else {
         out.value(fromUUID(value));
      }
   }

   @Override
   public UUID read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
         in.nextNull();
         return null;
      }
      return fromString(in.nextString());
   }

   public static String fromUUID(UUID value) {
      return value.toString().replace("-", "");
   }

   public static UUID fromString(String input) {
      // This accepts only 32 undashed hex digits, while the library's fromString also accepts the
      // dashed form.
      return new UUID(Long.parseUnsignedLong(input.substring(0, 16), 16), Long.parseUnsignedLong(input.substring(16), 16));
   }
}
