package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.BlockPos;

import optifine.BlockPosM;

public class IteratorAxis implements Iterator<BlockPos>
 {
     private double zEnd;
     private int xEnd;
     private int xStart;
     private double yStart;
     private double zDelta;
     private static String[] stringTable;
     private double yNext;
     private boolean hasNext;
     private double yDelta;
     private double zNext;
     private BlockPosM pos;
     private int xNext;
     private double zStart;
     private double yEnd;
     private static int[] intTable;

     private static int compareDoubles(double first, double second)
     {
         return first < second?-1:(first == second?0:1);
     }

     @Override
     public void remove()
     {
         throw new RuntimeException(stringTable[intTable[0]]);
     }

     private static int compareDescending(double first, double second)
     {
         return first > second?1:(first == second?0:-1);
     }

     // Base64-decodes the input and XORs it with the repeating key
     private static String decodeXor(String input, String key)
     {
         input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
         StringBuilder result = new StringBuilder();
         char[] keyChars = key.toCharArray();
         int keyIndex = intTable[0];
         char[] inputChars = input.toCharArray();
         int length = inputChars.length;
         int index = intTable[0];

         while(lessThan(index, length))
         {
             char current = inputChars[index];
             result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
             ++keyIndex;
             ++index;
         }

         return String.valueOf(result);
     }

     // Integer constants used as values and table indices throughout the class
     private static void initIntTable()
     {
         intTable = new int[13];
         intTable[0] = 0;
         intTable[1] = '\u0001';
         intTable[2] = -2;
         intTable[3] = 'p' ^ 122;
         intTable[4] = 143 ^ 155;
         intTable[5] = 2;
         intTable[6] = 9 + 'a' - 'a' + 'v' ^ (0x12 ^ 0x61);
         intTable[7] = 189 ^ 171;
         intTable[8] = 3;
         intTable[9] = 47 ^ 43;
         intTable[10] = 56 + 3 - -45 + 29 ^ 75 + 87 - 53 + 19;
         intTable[11] = 127 ^ 121;
         intTable[12] = 6 ^ 13 ^ 3;
     }

     private static int compareDoublesSecond(double first, double second)
     {
         return first < second?-1:(first == second?0:1);
     }

     @Override
     public boolean hasNext()
     {
         return this.hasNext;
     }

     private static String decryptAes(String input, String key)
     {
         try
         {
             SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
             Cipher cipher = Cipher.getInstance("");
             cipher.init(intTable[5], keySpec);
             return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         }
         catch (Exception exception)
         {
             exception.printStackTrace();
             return null;
         }
     }

     private static boolean isNonZero(int value)
     {
         return value != 0;
     }

     private static boolean isZero(int value)
     {
         return value == 0;
     }

     private void nextPos()
     {
         ++this.zNext;

         if(isNotNegative(compareDescending(this.zNext, this.zEnd)))
         {
             this.zNext = this.zStart;
             ++this.yNext;

             if(isNotNegative(compareDescending(this.yNext, this.yEnd)))
             {
                 this.yNext = this.yStart;
                 this.yStart += this.yDelta;
                 this.yEnd += this.yDelta;
                 this.yNext = this.yStart;
                 this.zStart += this.zDelta;
                 this.zEnd += this.zDelta;
                 this.zNext = this.zStart;
                 this.xNext += intTable[1];

                 if(greaterOrEqual(this.xNext, this.xEnd))
                 {
                     ;
                 }
             }
         }
     }

     private static String decryptDes(String input, String key)
     {
         try
         {
             SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[12]), "DES");
             Cipher cipher = Cipher.getInstance("DES");
             cipher.init(intTable[5], keySpec);
             return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         }
         catch (Exception exception)
         {
             exception.printStackTrace();
             return null;
         }
     }

     @Override
     public BlockPos next()
     {
         if(isZero(this.hasNext?1:0))
         {
             throw new NoSuchElementException();
         }
         else
         {
             this.pos.setXyz(this.xNext, this.yNext, this.zNext);
             this.nextPos();

             int more = lessThan(this.xNext, this.xEnd) && isNegative(compareDoubles(this.yNext, this.yEnd)) && isNegative(compareDoubles(this.zNext, this.zEnd))?intTable[1]:intTable[0];
                 this.hasNext = (more & 1) != 0;

             return this.pos;
         }
     }

     private static boolean greaterOrEqual(int first, int second)
     {
         return first >= second;
     }

     private static boolean lessThan(int first, int second)
     {
         return first < second;
     }

     // Messages used by remove() and main()
     private static void initStringTable()
     {
         stringTable = new String[intTable[11]];
         stringTable[intTable[0]] = decryptDes("", "");
         stringTable[intTable[1]] = decodeXor("", "");
         stringTable[intTable[5]] = decryptAes("", "");
         stringTable[intTable[8]] = decodeXor("", "");
         stringTable[intTable[9]] = decryptDes("", "");
         stringTable[intTable[10]] = decodeXor("", "");
     }

     private static boolean isNegative(int value)
     {
         return value < 0;
     }

     public IteratorAxis(BlockPos start, BlockPos end, double yDelta, double zDelta)
     {
         this.pos = new BlockPosM(intTable[0], intTable[0], intTable[0]);
         this.hasNext = intTable[0] != 0;
         this.yDelta = yDelta;
         this.zDelta = zDelta;
         this.xStart = start.getX();
         this.xEnd = end.getX();
         this.yStart = start.getY();
         this.yEnd = end.getY() - 0.5D;
         this.zStart = start.getZ();
         this.zEnd = end.getZ() - 0.5D;
         this.xNext = this.xStart;
         this.yNext = this.yStart;
         this.zNext = this.zStart;

         int more = lessThan(this.xNext, this.xEnd) && isNegative(compareDoublesSecond(this.yNext, this.yEnd)) && isNegative(compareDoublesSecond(this.zNext, this.zEnd))?intTable[1]:intTable[0];
             this.hasNext = (more & 1) != 0;
     }

     private static boolean isNotNegative(int value)
     {
         return value >= 0;
     }

     static
     {
         initIntTable();
         initStringTable();
     }

     public static void main(String[] args) throws Exception
     {
         BlockPos start = new BlockPos(intTable[2], intTable[3], intTable[4]);
         BlockPos end = new BlockPos(intTable[5], intTable[6], intTable[7]);
         double yDelta = -0.5D;
         double zDelta = 0.5D;
         IteratorAxis iterator = new IteratorAxis(start, end, yDelta, zDelta);

         System.out.println(String.valueOf((new StringBuilder()).append(stringTable[intTable[1]]).append(start).append(stringTable[intTable[5]]).append(end).append(stringTable[intTable[8]]).append(yDelta).append(stringTable[intTable[9]]).append(zDelta)));

         while(isNonZero(iterator.hasNext()?1:0))
         {
             BlockPos current = iterator.next();
             System.out.println(String.valueOf((new StringBuilder()).append(stringTable[intTable[10]]).append(current)));
         }
     }
 }
