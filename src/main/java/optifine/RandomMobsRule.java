/*
 * Picks a texture for a living entity from a list of numbered skin variants, which may be
 * weighted, and limits the rule to certain spawn biomes and heights. The constructor only stores
 * its inputs. isValid must run next: it turns each skin into a resource, fits the weights to the
 * skin count and builds the running sums that getTextureLocation reads. matches decides whether
 * the rule applies to an entity, and getTextureLocation then maps the entity's random id to one of
 * the resolved locations.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsRule {
   // Warning message prefixes, decoded when the class is loaded
   private static String[] stringTable;
   /**
    * Holds the values 0 through 8, each at its own index. They serve as array indices, as the mode
    * passed to Cipher.init (2, which is decrypt mode) and as the DES key length in bytes.
    */
   private static int[] intTable;
   private ResourceLocation baseResLoc = null;
   private ResourceLocation[] resourceLocations = null;
   private int[] skins = null;
   private int[] weights = null;
   private BiomeGenBase[] biomes = null;
   private RangeListInt heights = null;
   /**
    * Running totals of the weights, filled by isValid only when weights is non-null. Entry k holds
    * the sum of weights 0 through k.
    */
   public int[] sumWeights = null;
   /**
    * Starts at 1 so the modulo in getTextureLocation cannot divide by zero before validation.
    * isValid also resets it to 1 when the weights add up to zero or less.
    */
   public int sumAllWeights = 1;

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Base64-decodes the input, reads the bytes as UTF-8, then XORs each char with the key's chars
     * in turn, wrapping around the key. With a 3-char key, position 3 reuses key char 0.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = 0;
        char[] chars = encoded.toCharArray();
        int j = chars.length;

        for (int k = 0; isLessThan(k, j); ++k) {
            char c = chars[k];
            builder.append((char)(c ^ keyChars[i % keyChars.length]));
            ++i;
        }

        return String.valueOf(builder);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Hashes the key and keeps the first 8 bytes of the digest as the DES key, then decrypts the
     * Base64-decoded input and reads it as UTF-8. Any exception prints its stack trace and returns
     * null.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], keySpec);
            encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encoded;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    public RandomMobsRule(ResourceLocation baseResLoc, int[] skins, int[] weights, BiomeGenBase[] biomes, RangeListInt heights) {
        this.baseResLoc = baseResLoc;
        this.skins = skins;
        this.weights = weights;
        this.biomes = biomes;
        this.heights = heights;
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    /**
     * Needs a successful isValid first, since resourceLocations and sumWeights are only set there.
     * For weighted rules it returns the first entry whose running sum is greater than randomId
     * modulo the total; if no entry qualifies, index stays 0.
     */
    public ResourceLocation getTextureLocation(ResourceLocation location, int randomId) {
        int index = 0;
        if (!isNull(this.weights)) {
            // With weights {1,3,2}, sumWeights is {1,4,6} and the total is 6. randomId 9 gives 3:
            // 1 is not greater than 3, but 4 is, so index 1 is chosen.
            int randomWeight = randomId % this.sumAllWeights;

            for (int k = 0; isLessThan(k, this.sumWeights.length); ++k) {
                if (isGreaterThan(this.sumWeights[k], randomWeight)) {
                    index = k;
                    break;
                }
            }
        } else {
            // Without weights every skin is equally likely; with 3 skins, randomId 7 picks index
            // 1.
            index = randomId % this.resourceLocations.length;
        }

        return this.resourceLocations[index];
    }

    /**
     * Returns false, after a warning, when the mcpatcher location, an indexed location or its
     * resource is missing, or when any weight is negative. The path argument appears only in the
     * weight warnings.
     */
    public boolean isValid(String path) {
        // Rebuilt on every call, so after a false return it may hold null entries.
        this.resourceLocations = new ResourceLocation[this.skins.length];
        ResourceLocation mcpatcherLocation = RandomMobs.getMcpatcherLocation(this.baseResLoc);
        if (isNull(mcpatcherLocation)) {
            Config.warn(String.valueOf(new StringBuilder().append(stringTable[0]).append(this.baseResLoc.getResourcePath())));
            return false;
        } else {
            for (int i = 0; isLessThan(i, this.resourceLocations.length); ++i) {
                int skin = this.skins[i];
                // Skin numbers 1 and below stand for the base texture itself.
                if (isLessOrEqual(skin, 1)) {
                    this.resourceLocations[i] = this.baseResLoc;
                } else {
                    ResourceLocation indexedLocation = RandomMobs.getLocationIndexed(mcpatcherLocation, skin);
                    if (isNull(indexedLocation)) {
                        Config.warn(String.valueOf(new StringBuilder().append(stringTable[intTable[0]]).append(this.baseResLoc.getResourcePath())));
                        return false;
                    }

                    if (isZero(Config.hasResource(indexedLocation) ? 1 : 0)) {
                        Config.warn(String.valueOf(new StringBuilder().append(stringTable[intTable[2]]).append(indexedLocation.getResourcePath())));
                        return false;
                    }

                    this.resourceLocations[i] = indexedLocation;
                }
            }

            if (isNotNull(this.weights)) {
                // Extra weights beyond the skin count are dropped.
                if (isGreaterThan(this.weights.length, this.resourceLocations.length)) {
                    Config.warn(String.valueOf(new StringBuilder().append(stringTable[intTable[3]]).append(path)));
                    int[] trimmedWeights = new int[this.resourceLocations.length];
                    System.arraycopy(this.weights, 0, trimmedWeights, 0, trimmedWeights.length);
                    this.weights = trimmedWeights;
                }

                // Missing weights are filled with MathUtils.getAverage of the given weights, so
                // every skin gets a weight.
                if (isLessThan(this.weights.length, this.resourceLocations.length)) {
                    Config.warn(String.valueOf(new StringBuilder().append(stringTable[intTable[4]]).append(path)));
                    int[] extendedWeights = new int[this.resourceLocations.length];
                    System.arraycopy(this.weights, 0, extendedWeights, 0, this.weights.length);
                    int average = MathUtils.getAverage(this.weights);

                    for (int l = this.weights.length; isLessThan(l, extendedWeights.length); ++l) {
                        extendedWeights[l] = average;
                    }

                    this.weights = extendedWeights;
                }

                this.sumWeights = new int[this.weights.length];
                int sum = 0;

                // Builds the running sums and stops at the first negative weight. For example,
                // {2,0,5} gives {2,2,7}, so the middle skin can never be chosen.
                for (int index = 0; isLessThan(index, this.weights.length); ++index) {
                    if (isNegative(this.weights[index])) {
                        Config.warn(String.valueOf(new StringBuilder().append(stringTable[intTable[5]]).append(this.weights[index])));
                        return false;
                    }

                    sum += this.weights[index];
                    this.sumWeights[index] = sum;
                }

                this.sumAllWeights = sum;
                // A total of zero would make randomId % sumAllWeights throw, so it is forced back
                // to 1.
                if (isNotPositive(this.sumAllWeights)) {
                    Config.warn(String.valueOf(new StringBuilder().append(stringTable[intTable[6]]).append(sum)));
                    this.sumAllWeights = 1;
                }
            }

            return true;
        }
    }

    /**
     * Same steps as decryptDes, but the key is the full digest and the algorithm names come from
     * the strings passed to getInstance.
     */
    private static String decryptCipher(String encoded, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], keySpec);
            encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encoded;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    public boolean matches(EntityLiving entity) {
        boolean biomeMatches = Matches.biome(entity.spawnBiome, this.biomes);
        // The biome must match. The height check passes when no height range is set or the entity
        // has no spawn position; otherwise the spawn Y must lie in the range.
        return !isZero(biomeMatches ? 1 : 0) && (isNull(this.heights) || !isNotNull(entity.spawnPosition) || this.heights.isInRange(entity.spawnPosition.getY()));
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static void initIntTable() {
        intTable = new int[9];
        intTable[0] = 1;
        intTable[1] = 0;
        intTable[2] = 2;
        intTable[3] = 3;
        intTable[4] = 4;
        intTable[5] = 5;
        intTable[6] = 6;
        intTable[7] = 7;
        intTable[8] = 8;
    }

    private static void initStringTable() {
        // Seven slots, indices 0 to 6, one for each warning in isValid.
        stringTable = new String[intTable[7]];
        stringTable[intTable[1]] = decodeXor("", "");
        stringTable[intTable[0]] = decodeXor("", "");
        stringTable[intTable[2]] = decryptCipher("", "");
        stringTable[intTable[3]] = decryptDes("", "");
        stringTable[intTable[4]] = decryptCipher("", "");
        stringTable[intTable[5]] = decryptDes("", "");
        stringTable[intTable[6]] = decodeXor("", "");
    }

    static {
        // Must run first, because initStringTable sizes and indexes its array through intTable.
        initIntTable();
        initStringTable();
    }
}
