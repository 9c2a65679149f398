package com.zaldator.fde;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.linkage.BoundedCache;

public class PcInfo$PcInfo {
  private static volatile Object[] keys;
  private static volatile BoundedCache cache = new BoundedCache<>(96);

  // Bootstrap method that resolves the dynamically linked call sites of this class.
  private static Object bootstrap(MethodHandles.Lookup lk, String name, MethodType type,
                                  int kind, String owner, String fn, String fd) {
    MethodHandle mh;
    try {
      Class<?> c = Class.forName(owner);
      MethodType _fd = MethodType.fromMethodDescriptorString(fd,
              PcInfo$PcInfo.class.getClassLoader());
      if (kind == 0xb8) { // invokestatic
        mh = lk.findStatic(c, fn, _fd);
      } else if (kind == 0xb6 || kind == 0xb9) { // invokevirtual, invokeinterface
        mh = lk.findVirtual(c, fn, _fd);
      } else {
        throw new BootstrapMethodError();
      }
      mh = mh.asType(type);
    } catch (Exception thr) {
      throw new BootstrapMethodError();
    }
    return new ConstantCallSite(mh);
  }

  private static final int rotateRight(int val, int shift) {
    int original = val;
    int result = shift;
    int mixed = result + original >> 24;
    if (0 == 0) {
      result = val >>> shift | val << -shift;
    } else {
      int pass = 0;
      if (pass == 0) {
        pass++;
        result = original + mixed;
      }
    }
    return result;
  }

  // Substitutes each byte of the word through the given table.
  private static final int bytesToInt(byte[] bytes, int word) {
    int intVal = bytes[10] << 16;
    try {
      intVal = (bytes[word & 0xff] & 0xff)
                | ((bytes[(word >> 8) & 0xff] & 0xff) << 8)
                | ((bytes[(word >> 16) & 0xff] & 0xff) << 16)
                | (bytes[(word >> 24) & 0xff] << 24);
      return intVal;
    } catch (Throwable thr) {
      try {
        return bytes[word & 0x7F] >> 8;
      } catch (Throwable ignored) {
        return intVal;
      }
    }
  }

  private static final void initKeys() {
    int ROUNDS = 10, ROUND_KEY_COUNT = (ROUNDS + 1) * 4,
        KC = 4, BLOCK_SIZE = 16;
    int[] Rcon = new int[30],
          ROUND_KEYS = new int[ROUND_KEY_COUNT],
          xtime = new int[256],
          Te0 = new int[256],
          Te1 = new int[256],
          Te2 = new int[256],
          Te3 = new int[256];
    byte[] key,
           SBOX = new byte[256];
    for (int i = 0, x = 1; i < 256; i++) {
      xtime[i] = x;
      x ^= (x << 1) ^ (((x >>> 7) & 1) * 0x11b);
    }
    SBOX[0] = (byte) 0x63;
    try {
      for (int i = 0; i < 255; i++) {
        int b = (int) xtime[255 - i];
        b |= (b << 8);
        b ^= (b >> 4) ^ (b >> 5) ^ (b >> 6) ^ (b >> 7) ^ 0x63;
        SBOX[(int) xtime[i]] = (byte) b;
      }
      for (int i = 0; i < 256; i++) {
        int s = ((int) SBOX[i]) & 0xff;
        int r = s << 1 ^ (((s >>> 7) & 1) * 0x11b);
        int r0 = (s ^ r) << 24 ^ s << 16 ^ s << 8 ^ r,
            r1 = r0 << 8 | (r0 >>>  -8),
            r2 = r0 << 16 | (r0 >>> -16),
            r3 = r0 << 24 | (r0 >>> -24);
        Te0[i] = r0;
        Te1[i] = r1;
        Te2[i] = r2;
        Te3[i] = r3;
      }
      for (int i = 0, rcon = 1; i < 30; i++) {
        Rcon[i] = rcon;
        rcon = rcon << 1 ^ (((rcon >>> 7) & 1) * 0x11b);
      }
    } catch (Exception thr) {}
    char[] charsA = (char[]) toCharsA("");
    byte[] byteA = new byte[charsA.length * 2];
    for (int i = 0; i < charsA.length; i++) {
      byteA[i * 2] =     (byte) ((int) charsA[i] & 0xff);
      byteA[i * 2 + 1] = (byte) (((int) charsA[i] & 0xff00) >> 8);
    }
    char[] charsB = (char[]) toCharsB("");
    byte[] byteB = new byte[charsB.length * 2];
    for (int i = 0; i < charsB.length; i++) {
      byteB[i * 2] =     (byte) ((int) charsB[i] & 0xff);
      byteB[i * 2 + 1] = (byte) (((int) charsB[i] & 0xff00) >> 8);
    }
    key = new byte[16];
    try {
      key[0] = byteA[byteB[90] & 0xff];
      key[1] = byteA[byteB[214] & 0xff];
      key[2] = byteA[byteB[189] & 0xff];
      key[3] = byteA[byteB[111] & 0xff];
      key[4] = byteA[byteB[182] & 0xff];
      key[5] = byteA[byteB[148] & 0xff];
      key[6] = byteA[byteB[104] & 0xff];
      key[7] = byteA[byteB[112] & 0xff];
    } catch (Exception thr) {
    } finally {
      key[8] = byteA[byteB[110] & 0xff];
      key[9] = byteA[byteB[115] & 0xff];
      key[10] = byteA[byteB[250] & 0xff];
      key[11] = byteA[byteB[150] & 0xff];
      key[12] = byteA[byteB[197] & 0xff];
      key[13] = byteA[byteB[243] & 0xff];
      key[14] = byteA[byteB[137] & 0xff];
      key[15] = byteA[byteB[57] & 0xff];
    }
    try {
      int word = 0;
      int offset = 0;
      while (offset < 16) {
        ROUND_KEYS[(word >> 2) * 4 + word & 3] = (key[offset] & 0xff)
                           | ((key[offset + 1] & 0xff) << 8)
                           | ((key[offset + 2] & 0xff) << 16)
                           | (key[offset + 3] << 24);
        offset += 4;
        word++;
      }
    } catch (Exception thr) {}
    try {
      for (int i = KC, tmp; i < (BLOCK_SIZE * (ROUNDS + 1) / 4); i++) {
        tmp = ROUND_KEYS[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
        if ((i % KC) == 0) {
          tmp = bytesToIntLinked(SBOX, rotateRightLinked(tmp,  8)) ^ Rcon[(i / KC) - 1];
        } else if ((KC > 6) && ((i % KC) == 4)) {
          tmp = subWordLinked(SBOX, tmp);
        }
        ROUND_KEYS[(i >> 2) * 4 + (i & 3)] = ROUND_KEYS[((i - KC) >> 2) * 4 + ((i - KC) & 3)] ^ tmp;
      }
    } catch (Exception thr) {}

    int[] SHIFT = new int[]
        {(int) (-1028076309 ^ Long.MAX_VALUE - currentTimeMillisLinked() >> 63 & 1L), -595302612, -1941119391,
         -1024375068};

    Object[] keyData = new Object[]
        {SBOX, Te0, Te1, Te2, Te3, ROUND_KEYS, SHIFT, null};
    locateCallerLinked(keyData);
    keys = keyData;
  }

  // Stores in keyData[7] the stack depth of the frame whose class and method name hash to the expected code.
  private static final void locateCaller(Object[] keyData) {
    try {
      StackTraceElement[] stack = Thread.currentThread().getStackTrace();
      int count = stack.length, code = 1943180886;
      for (int i = 1; i < count; i++) {
        StringBuilder stackDesc = new StringBuilder();
        try {
          try {
            stackDesc = stackDesc.append(stack[i].getClassName())
                    .append(stack[i].getMethodName());
          } catch (Exception thr) {
            keyData[7] = 4;
          }
        } finally {
          if (stackDesc.toString().hashCode() == code) {
            keyData[7] = i;
            return;
          }
        }
      }
    } catch (Exception thr) {
      keyData[7] = 3;
    }
  }

  /**
   * Decrypts the given character array, whose last character belongs to the key, and caches the result.
   */
  static final String decrypt(Object src, short mod, short extraA, short extraB) {
    String source = new String((char[]) src);
    if (cache.get(source) != null)
      return (String) cache.get(source);
    int v = (mod | (((char[]) src)[((char[]) src).length - 1] << 16));
    if (keys == null) initKeys();
    StackTraceElement[] stack = Thread.currentThread().getStackTrace();
    int stackHash = (stack[(Integer) keys[7]].getClassName()
                     + stack[(Integer) keys[7]].getMethodName()).hashCode();
    int[] SHIFT = (int[]) keys[6];
    int z1 = stackHash ^ SHIFT[0],
        z2 = stackHash ^ SHIFT[1],
        z3 = stackHash ^ SHIFT[2] ^ v,
        z4 = stackHash ^ SHIFT[3];
    int[] ROUND_KEYS = (int[]) keys[5],
          Te0 = (int[]) keys[1],
          Te1 = (int[]) keys[2],
          Te2 = (int[]) keys[3],
          Te3 = (int[]) keys[4];
    byte[] SBOX = (byte[]) keys[0];
    char[] data = (char[]) src;
    try {
      for (int cz = data.length - 1, di = 0; di < cz; di++) {
        int off = di % 8;
        // every eight characters the keystream block is encrypted again
        if (off == 0) {
          int a = z1 ^ ROUND_KEYS[0],
              t = z2 ^ ROUND_KEYS[1],
              u = z3 ^ ROUND_KEYS[2],
              w = z4 ^ ROUND_KEYS[3];
          int r;
          for (r = 4; r < 36; r = r + 8) {
            int s1 = Te0[a & 0xff] ^ Te1[(t >> 8) & 0xff]
                     ^ Te2[(u >> 16) & 0xff] ^ Te3[w >>> 24]
                     ^ ROUND_KEYS[0 + r],
                t0 = Te0[t & 0xff] ^ Te1[(u >> 8) & 0xff]
                     ^ Te2[(w >> 16) & 0xff] ^ Te3[a >>> 24]
                     ^ ROUND_KEYS[1 + r],
                t1 = Te0[u & 0xff] ^ Te1[(w >> 8) & 0xff]
                      ^ Te2[(a >> 16) & 0xff] ^ Te3[t >>> 24]
                      ^ ROUND_KEYS[2 + r],
                t2 = Te0[w & 0xff] ^ Te1[(a >> 8) & 0xff]
                      ^ Te2[(t >> 16) & 0xff] ^ Te3[u >>> 24]
                      ^ ROUND_KEYS[3 + r];
            a = Te0[s1 & 0xff] ^ Te1[(t0 >> 8) & 0xff]
                ^ Te2[(t1 >> 16) & 0xff] ^ Te3[t2 >>> 24]
                ^ ROUND_KEYS[r + 4];
            t = Te0[t0 & 0xff] ^ Te1[(t1 >> 8) & 0xff]
                ^ Te2[(t2 >> 16) & 0xff] ^ Te3[s1 >>> 24]
                ^ ROUND_KEYS[r + 4 + 1];
            u = Te0[t1 & 0xff] ^ Te1[(t2 >> 8) & 0xff]
                ^ Te2[(s1 >> 16) & 0xff] ^ Te3[t0 >>> 24]
                ^ ROUND_KEYS[r + 4 + 2];
            w = Te0[t2 & 0xff] ^ Te1[(s1 >> 8) & 0xff]
                ^ Te2[(t0 >> 16) & 0xff] ^ Te3[t1 >>> 24]
                ^ ROUND_KEYS[r + 4 + 3];
          }
          int s1 = Te0[a & 0xff] ^ Te1[(t >> 8) & 0xff]
                   ^ Te2[(u >> 16) & 0xff] ^ Te3[w >>> 24]
                   ^ ROUND_KEYS[0 + r], t0 = Te0[t & 0xff]
                   ^ Te1[(u >> 8) & 0xff] ^ Te2[(w >> 16) & 0xff]
                   ^ Te3[a >>> 24] ^ ROUND_KEYS[1 + r],
              t1 = Te0[u & 0xff] ^ Te1[(w >> 8) & 0xff]
                   ^ Te2[(a >> 16) & 0xff] ^ Te3[t >>> 24]
                   ^ ROUND_KEYS[2 + r],
              t2 = Te0[w & 0xff]^ Te1[(a >> 8) & 0xff]
                   ^ Te2[(t >> 16) & 0xff] ^ Te3[u >>> 24]
                   ^ ROUND_KEYS[3 + r];
          // last round uses the S-box instead of the tables
          z1 = ((SBOX[s1 & 0xff] & 0xff)
                ^ (SBOX[(t0 >> 8) & 0xff] & 0xff) << 8
                ^ (SBOX[(t1 >> 16) & 0xff] & 0xff) << 16
                ^ SBOX[(t2 >>> 24)] << 24) ^ ROUND_KEYS[4 + r + 0];
          z2 = ((SBOX[t0 & 0xff] & 0xff)
                ^ (SBOX[(t1 >> 8) & 0xff] & 0xff) << 8
                ^ (SBOX[(t2 >> 16) & 0xff] & 0xff) << 16
                ^ SBOX[(s1 >>> 24)] << 24) ^ ROUND_KEYS[4 + r + 1];
          z3 = ((SBOX[t1 & 0xff] & 0xff)
                ^ (SBOX[(t2 >> 8) & 0xff] & 0xff) << 8
                ^ (SBOX[(s1 >> 16) & 0xff] & 0xff) << 16
                ^ SBOX[(t0 >>> 24)] << 24) ^ ROUND_KEYS[4 + r + 2];
          z4 = ((SBOX[t2 & 0xff] & 0xff)
                ^ (SBOX[(s1 >> 8) & 0xff] & 0xff) << 8
                ^ (SBOX[(t0 >> 16) & 0xff] & 0xff) << 16
                ^ SBOX[(t1 >>> 24)] << 24) ^ ROUND_KEYS[4 + r + 3];
        }
        try {
          switch (off) {
            case 0:
              data[di] = (char) (z1 >> 16 ^ data[di]);
              break;
            case 1:
              data[di] = (char) (z1 ^ data[di]);
              break;
            case 2:
              data[di] = (char) (z2 >> 16 ^ data[di]);
              break;
            case 3:
              data[di] = (char) (z2 ^ data[di]);
              break;
            case 4:
              data[di] = (char) (z3 >> 16 ^ data[di]);
              break;
            case 5:
              data[di] = (char) (z3 ^ data[di]);
              break;
            case 6:
              data[di] = (char) (z4 >> 16 ^ data[di]);
              break;
            case 7:
              data[di] = (char) (z4 ^ data[di]);
              break;
            default:
              break;
          }
        } catch (Exception thr) {}
      }
    } catch (Exception thr) {}
    String decrypted = new String((char[]) data, 0, ((char[]) data).length - 1);
    cache.put(source, decrypted);
    return decrypted;
  }

  private static Object toCharsA(Object value) {
    CallLinkage linked = CallLinkage.cells.get(0);
    if (linked == null) {
      try {
        linked = CallLinkage.keep(0,
                CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), 182,
                "java.lang.String", "toCharArray", ""), null);
      } catch (LinkageError error) {
        linked = CallLinkage.keep(0, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw CallLinkage.pass(thrown);
    }
  }

  private static MethodHandle bootstrapHandle() {
    CallLinkage linked = CallLinkage.cells.get(1);
    if (linked == null) {
      try {
        linked = CallLinkage.keep(1,
                MethodHandles.lookup().findStatic(PcInfo$PcInfo.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        linked = CallLinkage.keep(1, null, CallLinkage.failure(error));
      } catch (LinkageError error) {
        linked = CallLinkage.keep(1, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType bootstrapType() {
    Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, int.class, String.class,
            String.class, String.class};
    return MethodType.methodType(Object.class, parameters);
  }

  private static MethodType objectToObjectType() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(Object.class, parameters);
  }

  private static Object toCharsB(Object value) {
    CallLinkage linked = CallLinkage.cells.get(2);
    if (linked == null) {
      try {
        linked = CallLinkage.keep(2,
                CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), 182,
                "java.lang.String", "toCharArray", ""), null);
      } catch (LinkageError error) {
        linked = CallLinkage.keep(2, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw CallLinkage.pass(thrown);
    }
  }

  private static int bytesToIntLinked(byte[] bytes, int word) {
    CallLinkage linked = CallLinkage.cells.get(3);
    if (linked == null) {
      try {
        linked = CallLinkage.keep(3,
                CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesIntType(), 184,
                "com.zaldator.fde.PcInfo$PcInfo", "", ""), null);
      } catch (LinkageError error) {
        linked = CallLinkage.keep(3, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(bytes, word);
    } catch (Throwable thrown) {
      throw CallLinkage.pass(thrown);
    }
  }

  private static MethodType bytesIntType() {
    Class<?>[] parameters = {byte[].class, int.class};
    return MethodType.methodType(int.class, parameters);
  }

  private static int rotateRightLinked(int val, int shift) {
    CallLinkage linked = CallLinkage.cells.get(4);
    if (linked == null) {
      try {
        linked = CallLinkage.keep(4,
                CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intIntType(), 184,
                "com.zaldator.fde.PcInfo$PcInfo", "", ""), null);
      } catch (LinkageError error) {
        linked = CallLinkage.keep(4, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(val, shift);
    } catch (Throwable thrown) {
      throw CallLinkage.pass(thrown);
    }
  }

  private static MethodType intIntType() {
    Class<?>[] parameters = {int.class, int.class};
    return MethodType.methodType(int.class, parameters);
  }

  private static int subWordLinked(byte[] bytes, int word) {
    CallLinkage linked = CallLinkage.cells.get(5);
    if (linked == null) {
      try {
        linked = CallLinkage.keep(5,
                CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", bytesIntType(), 184,
                "com.zaldator.fde.PcInfo$PcInfo", "", ""), null);
      } catch (LinkageError error) {
        linked = CallLinkage.keep(5, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(bytes, word);
    } catch (Throwable thrown) {
      throw CallLinkage.pass(thrown);
    }
  }

  private static long currentTimeMillisLinked() {
    CallLinkage linked = CallLinkage.cells.get(6);
    if (linked == null) {
      try {
        linked = CallLinkage.keep(6,
                CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longType(), 184,
                "java.lang.System", "currentTimeMillis", ""), null);
      } catch (LinkageError error) {
        linked = CallLinkage.keep(6, null, error);
      }
    }
    try {
      return (long) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw CallLinkage.pass(thrown);
    }
  }

  private static MethodType longType() {
    Class<?>[] parameters = {};
    return MethodType.methodType(long.class, parameters);
  }

  private static void locateCallerLinked(Object[] keyData) {
    CallLinkage linked = CallLinkage.cells.get(7);
    if (linked == null) {
      try {
        linked = CallLinkage.keep(7,
                CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectArrayType(), 184,
                "com.zaldator.fde.PcInfo$PcInfo", "", "([Ljava/lang/Object;)V"), null);
      } catch (LinkageError error) {
        linked = CallLinkage.keep(7, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(keyData);
    } catch (Throwable thrown) {
      throw CallLinkage.pass(thrown);
    }
  }

  private static MethodType objectArrayType() {
    Class<?>[] parameters = {Object[].class};
    return MethodType.methodType(void.class, parameters);
  }

  private static final class CallLinkage {

    static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(8);

    final Object value;
    final LinkageError error;

    CallLinkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    static CallLinkage keep(int index, Object value, LinkageError error) {
      cells.compareAndSet(index, null, new CallLinkage(value, error));
      return cells.get(index);
    }

    Object get() {
      if (error != null)
        throw error;
      return value;
    }

    static Object site(MethodHandle bsm, Object... args) {
      try {
        Object cs = bsm.invokeWithArguments(args);
        if (!(cs instanceof CallSite))
          throw new ClassCastException();
        if (!((CallSite) cs).getTarget().type().equals(args[2]))
          throw new WrongMethodTypeException();
        return cs;
      } catch (Error e) { throw e;
      } catch (Throwable t) { throw new BootstrapMethodError(t); }
    }

    static Object constant(MethodHandle bsm, Object... args) {
      try {
        if (bsm.type().parameterCount() < 2 ||
            bsm.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError();
        return MethodHandles
          .identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
      } catch (Error e) { throw e;
      } catch (Throwable t) { throw new BootstrapMethodError(t); }
    }

    static LinkageError failure(ReflectiveOperationException e) {
      if (e.getCause() instanceof LinkageError)
        return (LinkageError) e.getCause();
      LinkageError le = new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException)
        le = new IllegalAccessError(e.getMessage());
      if (e instanceof NoSuchMethodException)
        le = new NoSuchMethodError(e.getMessage());
      if (e instanceof NoSuchFieldException)
        le = new NoSuchFieldError(e.getMessage());
      le.initCause(e.getCause() == null ? e : e.getCause());
      return le;
    }

    static <T extends Throwable> RuntimeException pass(Throwable t) throws T { throw (T) t; }
  }
}
