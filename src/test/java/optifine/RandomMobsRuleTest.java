/*
 * Checks how RandomMobsRule maps entity ids to cow skins by weight, matches entities by spawn
 * biome and spawn height, and rejects bad weights or missing skins with a warning on System.err.
 * textures collects the rule's texture for ids 0 up to a count, passing null as the first
 * argument.
 */
package optifine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsRuleTest {
    private final ResourceLocation cow = new ResourceLocation("textures/entity/cow/cow.png");
    private final ResourceLocation cow2 = new ResourceLocation("mcpatcher/mob/cow/cow2.png");
    private final ResourceLocation cow3 = new ResourceLocation("mcpatcher/mob/cow/cow3.png");

    private static List<ResourceLocation> textures(RandomMobsRule rule, int ids) {
        List<ResourceLocation> textures = new ArrayList<ResourceLocation>();
        for (int id = 0; id < ids; ++id) {
            textures.add(rule.getTextureLocation(null, id));
        }
        return textures;
    }

    @Test
    public void choosesSkinsByWeightWithinItsBiomesAndHeights() {
        BiomeGenBase plains = new BiomeGenBase(1, "Plains");
        // Skins 1, 2, 3 with weights 1, 1, 2 sum to 4, so ids repeat every 4: id 0 gives skin 1
        // (the base cow texture), 1 gives cow2, 2 and 3 give cow3, and 4 wraps back to cow.
        RandomMobsRule rule = new RandomMobsRule(cow, new int[] {1, 2, 3}, new int[] {1, 1, 2}, new BiomeGenBase[] {plains},
                new RangeListInt(new RangeInt(60, 70)));
        assertTrue(rule.isValid("cow.properties"));
        assertEquals(Arrays.asList(cow, cow2, cow3, cow3, cow), textures(rule, 5));

        EntityLiving cowEntity = new EntityLiving();
        cowEntity.spawnBiome = plains;
        // With no spawn position set, the biome alone decides the match.
        assertTrue(rule.matches(cowEntity));
        cowEntity.spawnPosition = new BlockPos(0, 70, 0);
        assertTrue(rule.matches(cowEntity));
        // The height range 60 to 70 is inclusive: y 70 matches and y 71 does not.
        cowEntity.spawnPosition = new BlockPos(0, 71, 0);
        assertFalse(rule.matches(cowEntity));
        cowEntity.spawnBiome = new BiomeGenBase(2, "Desert");
        cowEntity.spawnPosition = null;
        assertFalse(rule.matches(cowEntity));

        // Only one weight is given for three skins; each skin takes two of six ids, so the missing
        // weights count as 2 here.
        RandomMobsRule padded = new RandomMobsRule(cow, new int[] {1, 2, 3}, new int[] {2}, null, null);
        assertTrue(padded.isValid("cow.properties"));
        assertEquals(Arrays.asList(cow, cow, cow2, cow2, cow3, cow3), textures(padded, 6));
    }

    @Test
    public void rejectsNegativeWeightsAndMissingSkinsWithAWarning() {
        ByteArrayOutputStream warnings = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // Warnings go to System.err, which is captured here and restored in finally.
        System.setErr(new PrintStream(warnings, true));
        try {
            // A weight of -3 makes a rule invalid, as does skin 4, whose cow4.png texture is not
            // found; the warnings must name each offending value.
            assertFalse(new RandomMobsRule(cow, new int[] {1, 2}, new int[] {1, -3}, null, null).isValid("cow.properties"));
            assertFalse(new RandomMobsRule(cow, new int[] {4}, null, null, null).isValid("cow.properties"));
        } finally {
            System.setErr(err);
        }
        assertTrue(warnings.toString().contains("-3"));
        assertTrue(warnings.toString().contains("mcpatcher/mob/cow/cow4.png"));
    }
}
