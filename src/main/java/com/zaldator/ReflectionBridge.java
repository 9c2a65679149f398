package com.zaldator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ReflectionBridge {
   // Resolved methods, constructors and fields, indexed by slot.
   private static final Object[] members;
   // Resolved classes, indexed by class number.
   private static final Class[] classes;
   // Expected signature hash for each slot.
   private static final int[] signatureHashes;
   // Base class number for each slot.
   private static final short[] classIndexes;
   private static final int keyMask;
   private static final int keyOffset;

   static {
      char[] maskChars = "".toCharArray();
      maskChars[8] ^= 0x2d66;
      keyMask = Integer.parseInt(si.decrypt(maskChars, (short) 28533, 0, true));
      char[] offsetChars = "".toCharArray();
      offsetChars[7] ^= 0x6137;
      keyOffset = Integer.parseInt(si.decrypt(offsetChars, (short) 16349, 1, true));
      members = new Object[15];
      classes = new Class[9];
      signatureHashes = new int[15];
      char[] hashChars = ""
            .toCharArray();
      hashChars[15] ^= 0x1580;
      char[] decodedHashes = si.decrypt(hashChars, (short) 303, 5, false).toCharArray();
      for (int i = 0; i < 15; i++) {
         signatureHashes[i] = decodedHashes[i * 2] | decodedHashes[i * 2 + 1] << 16;
      }
      classIndexes = new short[15];
      char[] indexChars = ""
            .toCharArray();
      indexChars[12] ^= 0x72e3;
      char[] decodedIndexes = si.decrypt(indexChars, (short) 24122, 1, false).toCharArray();
      for (int i = 0; i < 15; i++) {
         classIndexes[i] = (short) decodedIndexes[i];
      }
   }

   private static Class resolveClass(int slot, int salt) {
      int index = ((classIndexes[slot] & 0xffff) + salt) % 9;
      Class cached = classes[index];
      if (cached != null) {
         return cached;
      }
      Class loaded = loadClass(index);
      classes[index] = loaded;
      return loaded;
   }

   private static Class loadClass(int index) {
      try {
         String className;
         switch (index) {
            case 0:
               {
                  char[] nameChars = ""
                        .toCharArray();
                  nameChars[7] ^= 0x600c;
                  className = si.decrypt(nameChars, (short) 23205, 2, false);
                  break;
               }
            case 1:
               {
                  char[] nameChars = ""
                        .toCharArray();
                  nameChars[4] ^= 0x5af;
                  className = si.decrypt(nameChars, (short) 25730, 3, true);
                  break;
               }
            case 2:
               {
                  char[] nameChars = ""
                        .toCharArray();
                  nameChars[12] ^= 0x1ca7;
                  className = si.decrypt(nameChars, (short) 26338, 0, true);
                  break;
               }
            case 3:
               {
                  char[] nameChars = ""
                        .toCharArray();
                  nameChars[11] ^= 0x615a;
                  className = si.decrypt(nameChars, (short) 9640, 2, true);
                  break;
               }
            case 4:
               {
                  char[] nameChars = ""
                        .toCharArray();
                  nameChars[20] ^= 0x9fa;
                  className = si.decrypt(nameChars, (short) 4453, 2, true);
                  break;
               }
            case 5:
               {
                  char[] nameChars = ""
                        .toCharArray();
                  nameChars[7] ^= 0x407f;
                  className = si.decrypt(nameChars, (short) 753, 0, true);
                  break;
               }
            case 6:
               {
                  char[] nameChars = ""
                        .toCharArray();
                  nameChars[11] ^= 0x52a9;
                  className = si.decrypt(nameChars, (short) 22543, 4, true);
                  break;
               }
            case 7:
               {
                  char[] nameChars = ""
                        .toCharArray();
                  nameChars[19] ^= 0x7670;
                  className = si.decrypt(nameChars, (short) 25788, 1, true);
                  break;
               }
            case 8:
               {
                  char[] nameChars = ""
                        .toCharArray();
                  nameChars[15] ^= 0x622b;
                  className = si.decrypt(nameChars, (short) 24799, 3, false);
                  break;
               }
            default:
               throw new NoClassDefFoundError(Integer.toString(index));
         }
         return Class.forName(className);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   static Method findMethod(int id) {
      // Upper 16 bits salt the class number and hashes, lower 16 bits pick the slot.
      int decoded = ((id - 2132279936 ^ keyMask) - 1129925790 ^ 0xc155d1a3) + keyOffset;
      int salt = decoded >>> 16;
      int slot = decoded & 0xffff;
      Method cached = (Method) members[slot];
      if (cached != null) {
         return cached;
      }
      Class type = resolveClass(slot, salt);
      Class startType = type;
      int expectedHash = signatureHashes[slot];
      for (; type != null; type = type.getSuperclass()) {
         for (Method candidate : type.isInterface() ? type.getMethods() : type.getDeclaredMethods()) {
            int hash = 31 * (salt * 31 + candidate.getName().hashCode()) + 40;
            Class[] parameterTypes = candidate.getParameterTypes();
            for (int p = 0; p < parameterTypes.length; p++) {
               Class parameterType = parameterTypes[p];
               if (p != 0) {
                  hash = 31 * hash + 44;
               }
               hash = 31 * hash + parameterType.getName().hashCode();
            }
            if (expectedHash == 31 * (31 * (31 * hash + 41) + candidate.getReturnType().getName().hashCode()) + salt) {
               candidate.setAccessible(true);
               members[slot] = candidate;
               return candidate;
            }
         }
      }
      for (Class current = startType; current != null; current = current.getSuperclass()) {
         Class[] interfaces = current.getInterfaces();
         int length = interfaces.length;
         for (int n = 0; n < length; n++) {
            for (Method candidate : interfaces[n].getMethods()) {
               int hash = 31 * (salt * 31 + candidate.getName().hashCode()) + 40;
               Class[] parameterTypes = candidate.getParameterTypes();
               for (int p = 0; p < parameterTypes.length; p++) {
                  Class parameterType = parameterTypes[p];
                  if (p != 0) {
                     hash = 31 * hash + 44;
                  }
                  hash = 31 * hash + parameterType.getName().hashCode();
               }
               if (expectedHash == 31 * (31 * (31 * hash + 41) + candidate.getReturnType().getName().hashCode()) + salt) {
                  candidate.setAccessible(true);
                  members[slot] = candidate;
                  return candidate;
               }
            }
         }
      }
      return null;
   }

   static Object invokeStatic(int id, Object[] args) {
      try {
         try {
            Method method = findMethod(id);
            if (method == null) {
               throw new NoSuchMethodError(Integer.toString(id));
            }
            return method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   static Object invokeVirtual(Object target, int id, Object[] args) {
      try {
         try {
            Method method = findMethod(id);
            if (method == null) {
               throw new NoSuchMethodError(Integer.toString(id));
            }
            return method.invoke(target, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   static Object newInstance(int id, Object[] args) {
      try {
         try {
            int decoded = ((id - 2132279936 ^ keyMask) - 1129925790 ^ 0xc155d1a3) + keyOffset;
            int salt = decoded >>> 16;
            int slot = decoded & 0xffff;
            Class type = resolveClass(slot, salt);
            Constructor constructor = (Constructor) members[slot];
            if (constructor == null) {
               int expectedHash = signatureHashes[slot];
               for (Constructor candidate : type.getDeclaredConstructors()) {
                  int hash = salt * 31 + 40;
                  Class[] parameterTypes = candidate.getParameterTypes();
                  for (int p = 0; p < parameterTypes.length; p++) {
                     Class parameterType = parameterTypes[p];
                     if (p != 0) {
                        hash = 31 * hash + 44;
                     }
                     hash = 31 * hash + parameterType.getName().hashCode();
                  }
                  if (expectedHash == 31 * (31 * hash + 41) + salt) {
                     candidate.setAccessible(true);
                     members[slot] = candidate;
                     constructor = candidate;
                     break;
                  }
               }
            }
            if (constructor == null) {
               throw new NoSuchMethodError(Integer.toString(slot));
            }
            return constructor.newInstance(args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static Field findField(int id) throws Throwable {
      int decoded = ((id - 2132279936 ^ keyMask) - 1129925790 ^ 0xc155d1a3) + keyOffset;
      int salt = decoded >>> 16;
      int slot = decoded & 0xffff;
      Class type = resolveClass(slot, salt);
      Class startType = type;
      Field cached = (Field) members[slot];
      if (cached != null) {
         return cached;
      }
      int expectedHash = signatureHashes[slot];
      for (; type != null; type = type.getSuperclass()) {
         for (Field candidate : type.getDeclaredFields()) {
            if (expectedHash == 31 * (31 * (31 * (31 * salt + candidate.getName().hashCode()) + 58)
                  + candidate.getType().getName().hashCode()) + salt) {
               candidate.setAccessible(true);
               members[slot] = candidate;
               return candidate;
            }
         }
      }
      for (Class current = startType; current != null; current = current.getSuperclass()) {
         Class[] interfaces = current.getInterfaces();
         int length = interfaces.length;
         for (int n = 0; n < length; n++) {
            for (Field candidate : interfaces[n].getFields()) {
               if (expectedHash == 31 * (31 * (31 * (31 * salt + candidate.getName().hashCode()) + 58)
                     + candidate.getType().getName().hashCode()) + salt) {
                  candidate.setAccessible(true);
                  members[slot] = candidate;
                  return candidate;
               }
            }
         }
      }
      return null;
   }

   static Object getField(Object target, int id) {
      try {
         Field field = findField(id);
         if (field == null) {
            throw new NoSuchFieldError(Integer.toString(id));
         }
         return field.get(target);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   static void setField(Object target, int id, Object value) throws Throwable {
      Field field = findField(id);
      if (field == null) {
         throw new NoSuchFieldError(Integer.toString(id));
      }
      field.set(target, value);
   }

   static Object getStaticField(int id) {
      return getField(null, id);
   }

   static void setStaticField(int id, Object value) {
      try {
         setField(null, id, value);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
