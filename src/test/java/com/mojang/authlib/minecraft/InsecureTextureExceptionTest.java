/*
 * Builds the two nested InsecureTextureException types and checks that each message contains its
 * constructor arguments in order. assertInOrder searches for each part only after the end of the
 * previous match.
 */
package com.mojang.authlib.minecraft;

import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;

public class InsecureTextureExceptionTest {
   @Test
   public void textureExceptionsCarryWhatTheyWereBuiltWith() {
      UUID expectedId = UUID.fromString("11111111-1111-1111-1111-111111111111");
      UUID resultId = UUID.fromString("22222222-2222-2222-2222-222222222222");
      String message = new InsecureTextureException.WrongTextureOwnerException(new GameProfile(expectedId, "Alice"), resultId, "Bob").getMessage();
      assertInOrder(message, expectedId.toString(), "Alice", resultId.toString(), "Bob");

      Date validFrom = new Date(0L);
      Calendar limit = Calendar.getInstance();
      assertInOrder(new InsecureTextureException.OutdatedTextureException(validFrom, limit).getMessage(), validFrom.toString(), limit.toString());
   }

   private static void assertInOrder(String message, String... parts) {
      int at = 0;
      for (String part : parts) {
         // Because the search starts where the last match ended, a part found only earlier in the
         // message fails, and two parts cannot match the same text.
         at = message.indexOf(part, at);
         assertTrue(message + " lacks " + part, at >= 0);
         at += part.length();
      }
   }
}
