package com.zaldator.fde;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection dispatch for obfuscated members. Call sites encode the target as a packed int
 * (class offset in the high 16 bits, member slot in the low 16). Members resolve lazily on first
 * use and are cached per slot.
 */
final class MethodLookup {

  private static final int keyOffset;
  private static final int keyShift;
  static {
    char[] encrypted = "".toCharArray();
    encrypted[5] ^= 0x2483;
    keyOffset = Integer.parseInt(PcInfo$EnctryptInfo.decrypt(encrypted, (short) 5170, true, false));
    char[] encryptedShift = "".toCharArray();
    encryptedShift[10] ^= 0x90b;
    keyShift = Integer.parseInt(PcInfo$EnctryptInfo.decrypt(encryptedShift, (short) 13221, false, true));
  }
  private static final Object[] cachedMembers = new Object[111];
  private static final Class[] cachedClasses = new Class[40];
  private static final int[] memberHashes = new int[111];
  static {
    char[] encrypted = "".toCharArray();
    encrypted[150] ^= 0x4f1f;
    char[] plain = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 26312, true, true).toCharArray();
    for (int i = 0; i < 111; i++) {
      memberHashes[i] = plain[i*2] | (plain[i*2+1] << 16);
    }
  }
  private static final short[] classSlots = new short[111];
  static {
    char[] encrypted = "".toCharArray();
    encrypted[64] ^= 0x4ede;
    char[] plain = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 30822, true, true).toCharArray();
    for (int i = 0; i < 111; i++) classSlots[i] = (short) plain[i];
  }

  private static Class resolveClass(int memberIndex, int methodId) {
    int idx = ((int) classSlots[memberIndex] & 0xffff) + methodId;
    idx %= cachedClasses.length;
    Class resolved = cachedClasses[idx];
    if (resolved != null) return resolved;
    resolved = loadClassByIndex(idx);
    cachedClasses[idx] = resolved;
    return resolved;
  }

  /** Decrypts the class name stored for the given class slot and loads it. */
  private static Class loadClassByIndex(int idx) {
    try {
      String name;
      switch (idx) {
        case 0: {
          char[] encrypted = "".toCharArray();
          encrypted[6] ^= 0x5a92;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 26055, true, false);
          break;
        }
        case 1: {
          char[] encrypted = "".toCharArray();
          encrypted[9] ^= 0x5c50;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 32243, true, true);
          break;
        }
        case 2: {
          char[] encrypted = "".toCharArray();
          encrypted[0] ^= 0xcc3;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 5394, true, true);
          break;
        }
        case 3: {
          char[] encrypted = "".toCharArray();
          encrypted[5] ^= 0x5fe7;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 25170, true, false);
          break;
        }
        case 4: {
          char[] encrypted = "".toCharArray();
          encrypted[13] ^= 0x3622;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 22689, false, true);
          break;
        }
        case 5: {
          char[] encrypted = "".toCharArray();
          encrypted[3] ^= 0x6c15;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 30126, true, true);
          break;
        }
        case 6: {
          char[] encrypted = "".toCharArray();
          encrypted[17] ^= 0x5e6d;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 11337, false, false);
          break;
        }
        case 7: {
          char[] encrypted = "".toCharArray();
          encrypted[17] ^= 0x2882;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 28915, false, false);
          break;
        }
        case 8: {
          char[] encrypted = "".toCharArray();
          encrypted[14] ^= 0x6242;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 18311, false, true);
          break;
        }
        case 9: {
          char[] encrypted = "".toCharArray();
          encrypted[11] ^= 0x2984;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 18362, true, false);
          break;
        }
        case 10: {
          char[] encrypted = "".toCharArray();
          encrypted[8] ^= 0x5ad4;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 13042, true, true);
          break;
        }
        case 11: {
          char[] encrypted = "".toCharArray();
          encrypted[2] ^= 0x4905;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 158, false, false);
          break;
        }
        case 12: {
          char[] encrypted = "".toCharArray();
          encrypted[10] ^= 0x660c;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 18993, true, true);
          break;
        }
        case 13: {
          char[] encrypted = "".toCharArray();
          encrypted[9] ^= 0x745f;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 13989, false, true);
          break;
        }
        case 14: {
          char[] encrypted = "".toCharArray();
          encrypted[20] ^= 0x830;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 9314, false, false);
          break;
        }
        case 15: {
          char[] encrypted = "".toCharArray();
          encrypted[10] ^= 0xc7f;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 6612, true, false);
          break;
        }
        case 16: {
          char[] encrypted = "".toCharArray();
          encrypted[5] ^= 0x673b;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 31425, false, true);
          break;
        }
        case 17: {
          char[] encrypted = "".toCharArray();
          encrypted[12] ^= 0x755;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 31638, false, false);
          break;
        }
        case 18: {
          char[] encrypted = "".toCharArray();
          encrypted[4] ^= 0x8ff;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 9458, true, false);
          break;
        }
        case 19: {
          char[] encrypted = "".toCharArray();
          encrypted[12] ^= 0x7839;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 20201, false, true);
          break;
        }
        case 20: {
          char[] encrypted = "".toCharArray();
          encrypted[17] ^= 0x2540;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 12195, false, false);
          break;
        }
        case 21: {
          char[] encrypted = "".toCharArray();
          encrypted[1] ^= 0x5398;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 25328, true, true);
          break;
        }
        case 22: {
          char[] encrypted = "".toCharArray();
          encrypted[7] ^= 0x3078;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 10772, true, false);
          break;
        }
        case 23: {
          char[] encrypted = "".toCharArray();
          encrypted[22] ^= 0x52f0;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 28666, true, false);
          break;
        }
        case 24: {
          char[] encrypted = "".toCharArray();
          encrypted[9] ^= 0x351;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 12906, true, false);
          break;
        }
        case 25: {
          char[] encrypted = "".toCharArray();
          encrypted[21] ^= 0x54a4;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 18301, false, false);
          break;
        }
        case 26: {
          char[] encrypted = "".toCharArray();
          encrypted[10] ^= 0x7f10;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 5081, true, true);
          break;
        }
        case 27: {
          char[] encrypted = "".toCharArray();
          encrypted[2] ^= 0x11c2;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 19909, true, false);
          break;
        }
        case 28: {
          char[] encrypted = "".toCharArray();
          encrypted[3] ^= 0x347;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 12311, false, true);
          break;
        }
        case 29: {
          char[] encrypted = "".toCharArray();
          encrypted[8] ^= 0xd96;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 27578, true, true);
          break;
        }
        case 30: {
          char[] encrypted = "".toCharArray();
          encrypted[6] ^= 0x59f4;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 29721, false, true);
          break;
        }
        case 31: {
          char[] encrypted = "".toCharArray();
          encrypted[21] ^= 0x1003;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 12251, false, true);
          break;
        }
        case 32: {
          char[] encrypted = "".toCharArray();
          encrypted[1] ^= 0x5044;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 14532, false, false);
          break;
        }
        case 33: {
          char[] encrypted = "".toCharArray();
          encrypted[13] ^= 0x263e;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 32475, true, true);
          break;
        }
        case 34: {
          char[] encrypted = "".toCharArray();
          encrypted[5] ^= 0x6b04;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 5136, false, false);
          break;
        }
        case 35: {
          char[] encrypted = "".toCharArray();
          encrypted[16] ^= 0x6bb;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 10362, true, true);
          break;
        }
        case 36: {
          char[] encrypted = "".toCharArray();
          encrypted[16] ^= 0x1be6;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 11865, true, true);
          break;
        }
        case 37: {
          char[] encrypted = "".toCharArray();
          encrypted[18] ^= 0x1dc3;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 32379, false, true);
          break;
        }
        case 38: {
          char[] encrypted = "".toCharArray();
          encrypted[9] ^= 0x912;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 31915, true, false);
          break;
        }
        case 39: {
          char[] encrypted = "".toCharArray();
          encrypted[4] ^= 0x42c9;
          name = PcInfo$EnctryptInfo.decrypt(encrypted, (short) 12673, true, true);
          break;
        }
        default:
          throw new NoClassDefFoundError(Integer.toString(idx));
      }
      return Class.forName(name);
    } catch (Throwable t) {
      throw MethodLookup.<RuntimeException>rethrow(t);
    }
  }

  /** Resolves an encoded method reference by hashing candidate signatures, searching the class
   * hierarchy and then its interfaces. Returns null if nothing matches. */
  static Method findMethod(int iEncrypted) {
    int decoded = iEncrypted + 1609321098 ^ keyOffset; decoded = decoded - 1613101801 ^ 0xdd75d276;
    int packed = decoded + keyShift;
    int classId = packed >>> 16; int methodId = packed & 0xffff;
    Method m = (Method) cachedMembers[methodId];
    if (m != null) return m;
    Class cls = resolveClass(methodId, classId);
    Class root = cls;
    int want = memberHashes[methodId];
    while (cls != null) {
      for (Method method : (cls.isInterface() ? cls.getMethods() : cls.getDeclaredMethods())) {
        int h = (classId * 31 + method.getName().hashCode()) * 31 + 40;
        Class[] pt = method.getParameterTypes();
        for (int i = 0; i < pt.length; i++) { Class a = pt[i]; if (i != 0) h = h * 31 + 44; h = h * 31 + a.getName().hashCode(); }
        h = (h * 31 + 41);
        h = (h * 31 + method.getReturnType().getName().hashCode()) * 31 + classId;
        if (want == h) {
          method.setAccessible(true);
          cachedMembers[methodId] = method;
          return method;
        }
      }
      cls = cls.getSuperclass();
    }
    cls = root;
    while (cls != null) {
      for (Class iface : cls.getInterfaces()) {
        for (Method method : iface.getMethods()) {
          int h = (classId * 31 + method.getName().hashCode()) * 31 + 40;
          Class[] pt = method.getParameterTypes();
          for (int i = 0; i < pt.length; i++) { Class a = pt[i]; if (i != 0) h = h * 31 + 44; h = h * 31 + a.getName().hashCode(); }
          h = (h * 31 + 41);
          h = (h * 31 + method.getReturnType().getName().hashCode()) * 31 + classId;
          if (want == h) {
            method.setAccessible(true);
            cachedMembers[methodId] = method;
            return method;
          }
        }
      }
      cls = cls.getSuperclass();
    }
    return null;
  }

  static Object invokeStatic(int iEncrypted, Object[] args) {
    try {
      Method m = findMethod(iEncrypted);
      if (m == null) throw new NoSuchMethodError(Integer.toString(iEncrypted));
      return m.invoke(null, args);
    } catch (InvocationTargetException t) {
      throw MethodLookup.<RuntimeException>rethrow(t.getTargetException());
    } catch (Throwable t) {
      throw MethodLookup.<RuntimeException>rethrow(t);
    }
  }

  static Object invokeVirtual(Object target, int iEncrypted, Object[] args) {
    try {
      Method m = findMethod(iEncrypted);
      if (m == null) throw new NoSuchMethodError(Integer.toString(iEncrypted));
      return m.invoke(target, args);
    } catch (InvocationTargetException t) {
      throw MethodLookup.<RuntimeException>rethrow(t.getTargetException());
    } catch (Throwable t) {
      throw MethodLookup.<RuntimeException>rethrow(t);
    }
  }

  /** Resolves an encoded constructor reference among the declared constructors of its class and
   * creates a new instance with it. */
  static Object newInstance(int iEncrypted, Object[] args) {
    try {
      int decoded = iEncrypted + 1609321098 ^ keyOffset; decoded = decoded - 1613101801 ^ 0xdd75d276;
      int packed = decoded + keyShift;
      int classId = packed >>> 16; int ctorId = packed & 0xffff;
      Class cls = resolveClass(ctorId, classId);
      // constructors share the member cache slots with methods and fields
      java.lang.reflect.Constructor c = (java.lang.reflect.Constructor) cachedMembers[ctorId];
      if (c == null) {
        int want = memberHashes[ctorId];
        for (java.lang.reflect.Constructor cc : cls.getDeclaredConstructors()) {
          int h = classId * 31 + 40;
          Class[] pt = cc.getParameterTypes();
          for (int i = 0; i < pt.length; i++) { Class a = pt[i]; if (i != 0) h = h * 31 + 44; h = h * 31 + a.getName().hashCode(); }
          h = (h * 31 + 41) * 31 + classId;
          if (want == h) { cc.setAccessible(true); cachedMembers[ctorId] = c = cc; break; }
        }
      }
      if (c == null) throw new NoSuchMethodError(Integer.toString(ctorId));
      return c.newInstance(args);
    } catch (InvocationTargetException t) {
      throw MethodLookup.<RuntimeException>rethrow(t.getTargetException());
    } catch (Throwable t) {
      throw MethodLookup.<RuntimeException>rethrow(t);
    }
  }

  /** Resolves a field slot to its java.lang.reflect.Field, searching class hierarchy, then
   * interfaces. Shared by static and instance field access. */
  private static Field findField(int iEncrypted) throws Throwable {
    int decoded = iEncrypted + 1609321098 ^ keyOffset; decoded = decoded - 1613101801 ^ 0xdd75d276;
    int packed = decoded + keyShift;
    int classId = packed >>> 16; int memberIndex = packed & 0xffff;
    Class fcls = resolveClass(memberIndex, classId);
    Class froot = fcls;
    Field field = (Field) cachedMembers[memberIndex];
    if (field != null) return field;
    int want = memberHashes[memberIndex];
    while (fcls != null) {
      for (Field candidate : fcls.getDeclaredFields()) {
        int h = classId * 31 + candidate.getName().hashCode();
        h = (h * 31 + 58) * 31 + candidate.getType().getName().hashCode();
        h = h * 31 + classId;
        if (want == h) {
          candidate.setAccessible(true); field = candidate; cachedMembers[memberIndex] = candidate; return field;
        }
      }
      fcls = fcls.getSuperclass();
    }
    fcls = froot;
    while (fcls != null) {
      Class[] ifaces = fcls.getInterfaces();
      for (Class iface : ifaces) {
        for (Field candidate : iface.getFields()) {
          int h = classId * 31 + candidate.getName().hashCode();
          h = (h * 31 + 58) * 31 + candidate.getType().getName().hashCode();
          h = h * 31 + classId;
          if (want == h) {
            candidate.setAccessible(true); field = candidate; cachedMembers[memberIndex] = candidate; return field;
          }
        }
      }
      fcls = fcls.getSuperclass();
    }
    return null;
  }

  static Object getFieldValue(Object target, int iEncrypted) {
    try {
      Field field = findField(iEncrypted);
      if (field == null) throw new NoSuchFieldError(Integer.toString(iEncrypted));
      return field.get(target);
    } catch (Throwable t) { throw MethodLookup.<RuntimeException>rethrow(t); }
  }

  static void setFieldValue(Object target, int iEncrypted, Object value) throws Throwable {
    Field field = findField(iEncrypted);
    if (field == null) throw new NoSuchFieldError(Integer.toString(iEncrypted));
    field.set(target, value);
  }

  static Object getStaticField(int iEncrypted) {
    return getFieldValue(null, iEncrypted);
  }

  static void setStaticField(int iEncrypted, Object value) {
    try { setFieldValue(null, iEncrypted, value); } catch (Throwable t) { throw MethodLookup.<RuntimeException>rethrow(t); }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
