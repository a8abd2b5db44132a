/*
 * Base for service results, carrying error, cause and error message strings. The getters are
 * public but the setters are protected, so only subclasses and same-package code can set these
 * fields.
 */
package com.mojang.authlib.yggdrasil.response;

public class Response {
   private String error;
   private String cause;
   private String errorMessage;

   public Response() {
      super();
   }

   public String getError() {
      return this.error;
   }

   public String getCause() {
      return this.cause;
   }

   protected void setCause(String cause) {
      this.cause = cause;
   }

   protected void setError(String error) {
      this.error = error;
   }

   protected void setErrorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
   }

   public String getErrorMessage() {
      return this.errorMessage;
   }
}
