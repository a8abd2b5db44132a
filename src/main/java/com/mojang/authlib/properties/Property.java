/*
 * Holds one named property: a value string and an optional Base64 signature, all fixed at
 * construction. A static block first fills an integer table and then a string table, whose single
 * entry names the signature algorithm. isSignatureValid checks the value against the signature
 * with a caller-supplied public key, and hasSignature reports whether a signature was given.
 * decryptBlowfish produces the string-table entry during static setup.
 */
package com.mojang.authlib.properties;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class Property {
   private final String name;
   private final String value;
   private final String signature;
   /**
    * One slot, sized by constants[0] and filled by initStrings; slot constants[1] is read by
    * isSignatureValid as the algorithm name.
    */
   private static String[] strings;
   private static int[] constants;

   static {
      // Order matters: initStrings sizes and indexes the string table from constants, so it would
      // fail if run before initConstants.
      initConstants();
      initStrings();
   }

   /**
    * signature may be null; hasSignature then returns false and serialization leaves the signature
    * out.
    */
   public Property(String name, String value, String signature) {
      this.name = name;
      this.value = value;
      this.signature = signature;
   }

   private static void initConstants() {
      constants = new int[3];
      constants[0] = " ".length();
      constants[1] = (0xe5 ^ 0xa0 ^ (0x7e ^ 0x79)) & (0x38 ^ 0xc ^ (0x20 ^ 0x56) ^ -" ".length());
      constants[2] = 2;
   }

   public Property(String name, String value) {
      // Builds an unsigned property by passing a null signature to the three-argument constructor.
      this(name, value, null);
   }

   private static void initStrings() {
      strings = new String[constants[0]];
      strings[constants[1]] = decryptBlowfish("", "");
   }

   public String getName() {
      return this.name;
   }

   public String getSignature() {
      return this.signature;
   }

   public boolean isSignatureValid(final PublicKey signaturePublicKey) {
      try {
         // Looks the algorithm up by name from the string table; an unknown name raises
         // NoSuchAlgorithmException, which is caught below.
         final Signature signature = Signature.getInstance(Property.strings[Property.constants[1]]);
         signature.initVerify(signaturePublicKey);
         // getBytes() with no charset encodes the value with the platform default charset, so a
         // signature over other bytes will not verify.
         signature.update(this.value.getBytes());
         // On success the verifier's result is returned directly; the Base64 step turns the stored
         // text signature back into raw bytes.
         return signature.verify(Base64.decodeBase64(this.signature));
      }
      catch (NoSuchAlgorithmException noSuchAlgorithmException) {
         noSuchAlgorithmException.printStackTrace();
         "".length();
         if("   ".length() <= 0) {
            return ((0x5C ^ 0x1F) & ~(0x6B ^ 0x74)) != 0;
         }
      }
      catch (InvalidKeyException invalidKeyException) {
         invalidKeyException.printStackTrace();
         "".length();
         if(null != null) {
            return ((0xBF ^ 0xA6) & ~(0x87 ^ 0x9E)) != 0;
         }
      }
      catch (SignatureException ex) {
         ex.printStackTrace();
      }
      // Reached only after one of the caught exceptions, once its stack trace is printed; the
      // result then comes from the constant table, not from a verification.
      return Property.constants[1] != 0;
   }

   // Decrypts a Base64-encoded Blowfish string with a key derived from the password digest; null on failure.
   private static String decryptBlowfish(final String blowfishString, final String password) {
      try {
         final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         final Cipher cipher = Cipher.getInstance("Blowfish");
         // Mode constants[2] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(Property.constants[2], key);
         return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(blowfishString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public String getValue() {
      return this.value;
   }

   public boolean hasSignature() {
      final int n;
      // A non-null signature sets n to constants[0], which is 1, so the low bit is set and the
      // result is true; otherwise n comes from constants[1].
      if (isNotNull(this.signature)) {
         n = Property.constants[0];
         "".length();
         if (1 >= 3) {
            return ((0xb1 ^ 0xa1 ^ (0x93 ^ 0x8a)) & (0xff ^ 0x98 ^ (0x5d ^ 0x33) ^ -" ".length()) & 1) != 0;
         }
      }
      else {
         n = Property.constants[1];
      }
      return (n & 1) != 0;
   }

   private static boolean isNotNull(final Object o) {
      return o != null;
   }
}
