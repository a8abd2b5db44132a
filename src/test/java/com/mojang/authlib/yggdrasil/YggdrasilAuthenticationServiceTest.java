/*
 * Exercises YggdrasilAuthenticationService in three ways. A subclass records the request object
 * that logIn hands to makeRequest. A local JDK HttpServer feeds makeRequest a good reply, an error
 * reply and an unparsable one. Reflection pulls out the service's private Gson to check how it
 * reads property maps and writes UUIDs. The server is stopped in a finally block, and a last call
 * against the stopped port shows that a failed connection also surfaces as
 * AuthenticationUnavailableException.
 */
package com.mojang.authlib.yggdrasil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.authlib.Agent;
import com.mojang.authlib.UserAuthentication;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;
import com.mojang.authlib.yggdrasil.response.MinecraftProfilePropertiesResponse;
import com.mojang.authlib.yggdrasil.response.Response;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

import org.junit.Test;

public class YggdrasilAuthenticationServiceTest {
   private static final UUID ID = UUID.fromString("0a1b2c3d-4e5f-4a6b-9c8d-fedcba987654");
   /**
    * ID without its dashes, the form the service's Gson is expected to read and write.
    */
   private static final String HEX = "0a1b2c3d4e5f4a6b9c8dfedcba987654";

   @Test
   public void logInHandsTheCredentialsToMakeRequestAndStopsAtTheBlankContentType() throws Exception {
      // A one-element array, because the anonymous subclass can read the captured local but cannot
      // reassign it.
      final Object[] sent = new Object[1];
      YggdrasilAuthenticationService service = new YggdrasilAuthenticationService(Proxy.NO_PROXY, "client-1") {
         @Override
         protected <T extends Response> T makeRequest(URL url, Object request, Class<T> type) throws AuthenticationException {
            sent[0] = request;
            // Calling super keeps the real request path running after the request has been
            // recorded.
            return super.makeRequest(url, request, type);
         }
      };
      UserAuthentication auth = service.createUserAuthentication(Agent.MINECRAFT);
      auth.setUsername("alice");
      auth.setPassword("secret");
      try {
         auth.logIn();
         fail();
      } catch (NullPointerException e) {
         // The NullPointerException is accepted only when performPostRequest is on its stack,
         // which shows the failure came while posting and after the request object was built.
         assertTrue(Arrays.toString(e.getStackTrace()).contains("performPostRequest"));
      }
      // Serialising with a plain Gson checks the field names the request carries: username,
      // password, clientToken and agent.name.
      JsonObject json = new Gson().toJsonTree(sent[0]).getAsJsonObject();
      assertEquals("alice", json.get("username").getAsString());
      assertEquals("secret", json.get("password").getAsString());
      assertEquals("client-1", json.get("clientToken").getAsString());
      assertEquals("Minecraft", json.getAsJsonObject("agent").get("name").getAsString());
   }

   @Test
   public void getRequestReadsTheReplyOrTurnsItsErrorIntoAnException() throws Exception {
      // Port 0 lets the system choose a free port; it is read back through getAddress to build the
      // base URL.
      HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/profile", exchange -> reply(exchange, 200, "{\"id\":\"" + HEX + "\",\"name\":\"Steve\",\"properties\":{\"textures\":[\"v\"]}}"));
      server.createContext("/error", exchange -> reply(exchange, 403, "{\"error\":\"SomeError\",\"errorMessage\":\"Go away\"}"));
      server.createContext("/garbage", exchange -> reply(exchange, 200, "<html>"));
      server.start();
      YggdrasilAuthenticationService service = new YggdrasilAuthenticationService(Proxy.NO_PROXY, "client-1");
      String base = "http://127.0.0.1:" + server.getAddress().getPort();
      try {
         // Passes no request object; the reply body is parsed into the given response class,
         // including the hex id and the properties object of arrays.
         MinecraftProfilePropertiesResponse profile = service.makeRequest(new URL(base + "/profile"), null, MinecraftProfilePropertiesResponse.class);
         assertEquals(ID, profile.getId());
         assertEquals("Steve", profile.getName());
         assertEquals("v", profile.getProperties().get("textures").iterator().next().getValue());
         try {
            service.makeRequest(new URL(base + "/error"), null, Response.class);
            fail();
         } catch (AuthenticationException e) {
            // The class check is exact: a 403 reply must become a plain AuthenticationException,
            // not a subclass such as AuthenticationUnavailableException, and its message must be
            // the reply's errorMessage.
            assertEquals(AuthenticationException.class, e.getClass());
            assertEquals("Go away", e.getMessage());
         }
         // An HTML body with status 200 cannot be parsed as JSON and must surface as
         // AuthenticationUnavailableException.
         expectUnavailable(service, new URL(base + "/garbage"));
      } finally {
         server.stop(0);
      }
      // After stop(0) nothing listens on the port, so the connection failure must also come out as
      // AuthenticationUnavailableException.
      expectUnavailable(service, new URL(base + "/profile"));
   }

   @Test
   public void serviceGsonReadsPropertyObjectsAndWritesUuidsAsHex() throws Exception {
      // gson is a private field, so the test depends on that exact field name.
      Field field = YggdrasilAuthenticationService.class.getDeclaredField("gson");
      field.setAccessible(true);
      Gson gson = (Gson)field.get(new YggdrasilAuthenticationService(Proxy.NO_PROXY, "client-1"));
      // Each array entry becomes its own unsigned Property under the same key, in array order.
      Iterator<Property> textures = gson.fromJson("{\"textures\":[\"v1\",\"v2\"]}", PropertyMap.class).get("textures").iterator();
      for (String value : new String[]{"v1", "v2"}) {
         Property property = textures.next();
         assertEquals("textures", property.getName());
         assertEquals(value, property.getValue());
         assertFalse(property.hasSignature());
      }
      assertFalse(textures.hasNext());
      // A UUID is written and read as the 32-digit hex string with no dashes.
      assertEquals("\"" + HEX + "\"", gson.toJson(ID));
      assertEquals(ID, gson.fromJson("\"" + HEX + "\"", UUID.class));
   }

   /**
    * Only AuthenticationUnavailableException is caught. Any other AuthenticationException
    * propagates and fails the calling test.
    */
   private static void expectUnavailable(YggdrasilAuthenticationService service, URL url) throws AuthenticationException {
      try {
         service.makeRequest(url, null, Response.class);
         fail();
      } catch (AuthenticationUnavailableException expected) {
      }
   }

   private static void reply(HttpExchange exchange, int status, String body) throws IOException {
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      // The length is sent up front so the reply has a fixed length. Try-with-resources closes the
      // body stream, which completes the exchange.
      exchange.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(bytes);
      }
   }
}
