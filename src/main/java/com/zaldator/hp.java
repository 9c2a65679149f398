package com.zaldator;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.linkage.BoundedCache;

public class hp {

    private static volatile Object[] decodeTables;
    private static volatile BoundedCache stringCache = new BoundedCache<>(96);

    private static Object bootstrap(MethodHandles.Lookup caller, String name, MethodType targetType, int type,
                                    String className, String methodName, String methodType) {
        MethodHandle methodHandle;
        try {
            Class callerClass = Class.forName(className);
            MethodType descriptorType = MethodType.fromMethodDescriptorString(methodType,
                    hp.class.getClassLoader());
            switch (type) {

                case 182: {
                    methodHandle = caller.findVirtual(callerClass, methodName, descriptorType);
                    break;
                }
                case 184: {
                    methodHandle = caller.findStatic(callerClass, methodName, descriptorType);
                    break;
                }
                case 185: {
                    methodHandle = caller.findVirtual(callerClass, methodName, descriptorType);
                    break;
                }
                default: {
                    throw new BootstrapMethodError();
                }

            }
            methodHandle = methodHandle.asType(targetType);
        } catch (Exception e) {
            throw new BootstrapMethodError();
        }
        return new ConstantCallSite(methodHandle);
    }

    private static final int rotateRight(int i, int j) {
        boolean quit = false;
        quit = true;
        int k = 0;
        int l = j + i >> 24;
        do {
            if (!quit) {
                return j + l;
            }
            try {
                return i >>> j | i << -j;
            } catch (Exception e) {
                // do nothing
            }

        } while (true);
    }

    private static final int unpackInt(byte bytes[], int i) {
        int fallback = bytes[10] << 16;
        try {
            return bytes[i & 0xff] & 0xff | (bytes[i >> 8 & 0xff] & 0xff) << 8
                    | (bytes[i >> 16 & 0xff] & 0xff) << 16 | bytes[i >> 24 & 0xff] << 24;
        } catch (Throwable e) {
            try {
                return bytes[i & 0x7f] >> 8;
            } catch (Throwable e1) {
                return fallback;
            }
        }
    }

    // Builds the substitution and lookup tables, expands the key and stores everything in decodeTables.
    private static final void initTables() {
        int i = 0;
        int powers[] = new int['\u0100'];
        byte sbox[] = new byte['\u0100'];
        int table0[] = new int['\u0100'];
        int table1[] = new int['\u0100'];
        int table2[] = new int['\u0100'];
        int table3[] = new int['\u0100'];
        int roundConstants[] = new int[30];

        long maxTime = Long.MAX_VALUE;
        int value = 1;
        for (; i < 256; i++) {
            powers[i] = value;
            value ^= value << 1 ^ (value >>> 7) * 283;
        }

        sbox[0] = 99;
        i = 0;
        try {
            for (; i < 255; i++) {
                int j = powers[255 - i];
                int l = j | j << 8;
                sbox[powers[i]] = (byte) (l ^ (l >> 4 ^ l >> 5 ^ l >> 6 ^ l >> 7) ^ 99);
            }

            for (i = 0; i < 256; i++) {
                int k = sbox[i] & 255;
                int j = k << 1 ^ (k >>> 7) * 283;
                int i1 = ((k ^ j) << 24 ^ k << 16 ^ k << 8 ^ j) & ~0;
                table0[i] = i1;
                table1[i] = i1 << 8 | i1 >>> -8;
                table2[i] = i1 << 16 | i1 >>> -16;
                table3[i] = i1 << 24 | i1 >>> -24;
            }

            i = 1;
            for (int i1 = 0; i1 < 30; i1++) {
                roundConstants[i1] = i;
                i = ((i << 1) ^ (i >>> 7) * 283);
            }

        } catch (Exception e) {
            // do nothing
        }

        String s = "";
        byte sourceBytes[];
        char chars1[] = (char[]) (toChars(s));
        sourceBytes = new byte[chars1.length * 2];
        for (i = 0; i < chars1.length; i++) {
            sourceBytes[i * 2] = (byte) (chars1[i] & 0xff);
            sourceBytes[i * 2 + 1] = (byte) ((chars1[i] & 0xff00) >> 8);
        }

        String s1 = "";
        byte indexBytes[];
        char chars2[] = (char[]) (toIndexChars(s1));
        indexBytes = new byte[chars2.length * 2];
        for (i = 0; i < chars2.length; i++) {
            indexBytes[i * 2] = (byte) (chars2[i] & 0xff);
            indexBytes[i * 2 + 1] = (byte) ((chars2[i] & 0xff00) >> 8);
        }

        byte key[];
        key = new byte[16];

        try {
            key[0] = sourceBytes[indexBytes[0xe3] & 0xff];
            key[1] = sourceBytes[indexBytes[0x9a] & 0xff];
            key[2] = sourceBytes[indexBytes[0xa] & 0xff];
            key[3] = sourceBytes[indexBytes[8] & 0xff];
            key[4] = sourceBytes[indexBytes[0xde] & 0xff];
            key[5] = sourceBytes[indexBytes[0x8d] & 0xff];
            key[6] = sourceBytes[indexBytes[0x34] & 0xff];
            key[7] = sourceBytes[indexBytes[0x27] & 0xff];
        } catch (Exception e) {
            // do nothing
        } finally {
            key[8] = sourceBytes[indexBytes[0xd3] & 0xff];
            key[9] = sourceBytes[indexBytes[0x69] & 0xff];
            key[10] = sourceBytes[indexBytes[0x7f] & 0xff];
            key[11] = sourceBytes[indexBytes[0x1d] & 0xff];
            key[12] = sourceBytes[indexBytes[0x8f] & 0xff];
            key[13] = sourceBytes[indexBytes[0xb1] & 0xff];
            key[14] = sourceBytes[indexBytes[0x20] & 0xff];
            key[15] = sourceBytes[indexBytes[0xdb] & 0xff];
        }
        i = 4;
        int j = i + 6;
        int roundKeys[] = new int[(j + 1) * 4];
        try {
            int j1 = 0;
            int k1 =  0;
            while (true) {
                if (j1 >= 16) {
                    break;
                }
                roundKeys[(k1 >> 2) * 4 + (k1 & 3)] = key[j1] & 255 | (key[j1 + 1] & 255) << 8
                        | (key[j1 + 2] & 255) << 16 | key[j1 + 3] << 24;
                j1 += 4;
                k1++;
            }
        } catch (Exception e) {
            // do nothing
        }

        int byteArrayLen = (j + 1) << 2;
        try {
            for (int k1 = i; k1 < byteArrayLen; k1++) {
                int l1 = roundKeys[((k1 - 1) >> 2) * 4 + ((k1 - 1) & 3)];
                if (k1 % i == 0) {
                    l1 = unpackSite(sbox, rotateSite(l1, 8)) ^ roundConstants[k1 / i - 1];
                } else if (i > 6 && k1 % i == 4) {
                    l1 = unpackWordSite(sbox, l1);
                }
                roundKeys[(k1 >> 2) * 4 + (k1 & 3)] = roundKeys[((k1 - i) >> 2) * 4 + ((k1 - i) & 3)] ^ l1;
            }
        } catch (Exception ex) {
            // do nothing
        }

        int[] seeds = new int[4];
        seeds[0] = (int) (-1549250869 ^ maxTime - timeSite() >> 63 & 1L);
        seeds[1] = -857568432;
        seeds[2] = -630315167;
        seeds[3] = 784894266;

        Object[] tables = new Object[8];
        tables[0] = sbox;
        tables[1] = table0;
        tables[2] = table1;
        tables[3] = table2;
        tables[4] = table3;
        tables[5] = roundKeys;
        tables[6] = seeds;

        findStackSite(tables);
        decodeTables = tables;
    }

    // Stores in slot 7 the index of the stack frame whose class and method name hash to a fixed value.
    private static final void findStackIndex(Object[] decodeTables1) {
        try {
            StackTraceElement stackTrace[] = Thread.currentThread().getStackTrace();
            int j = stackTrace.length;
            int hash = 1294686490;
            for (int k = 1; k < j; k++) {
                StringBuilder builder = new StringBuilder();
                try {
                    builder = builder.append(stackTrace[k].getClassName()).append(stackTrace[k].getMethodName());
                } catch (Exception e) {
                    decodeTables1[7] = 4;
                } finally {
                    if (builder.toString().hashCode() == hash) {
                        decodeTables1[7] = k;
                        return;
                    }
                }
            }
        } catch (Exception e) {
            decodeTables1[7] = 3;
        }
    }

    // Decodes the characters in place with a key stream seeded from the caller's frame and caches the result.
    static final String decrypt(Object o, short key1, short key2, short key3) {
        String cacheKey = new String((char[]) o);
        if (stringCache.get(cacheKey) != null) {
            return (String) stringCache.get(cacheKey);
        }
        int i = ((char[]) o)[((char[]) o).length -1];
        i = i << 16 | key1;
        if (decodeTables == null) {
            initTables();
        }
        StackTraceElement stackTrace[] = Thread.currentThread().getStackTrace();
        int hash = (stackTrace[(Integer) decodeTables[7]].getClassName() + stackTrace[(Integer) decodeTables[7]].getMethodName()).hashCode();
        int seeds[];
        seeds = (int[]) decodeTables[6];
        int state0 = hash ^ seeds[0];
        int state1 = hash ^ seeds[1];
        int state2 = hash ^ seeds[2] ^ i;
        int state3 = hash ^ seeds[3];

        int roundKeys[];
        roundKeys = (int[]) decodeTables[5];
        int[] table0 = (int[]) decodeTables[1];
        int[] table1 = (int[]) decodeTables[2];
        int[] table2 = (int[]) decodeTables[3];
        int[] table3 = (int[]) decodeTables[4];
        byte[] sbox = (byte[]) decodeTables[0];
        char chars[] = (char[]) o;
        try {
            for (int pos = 0; pos < chars.length - 1; pos++) {
                if (pos % 8 == 0) {
                    int x0 = state0 ^ roundKeys[0];
                    int x1 = state1 ^ roundKeys[1];
                    int x2 = state2 ^ roundKeys[2];
                    int x3 = state3 ^ roundKeys[3];

                    int r = 4;
                    for (; r < 36; r += 8) {
                        int y0 = table0[x0 & 0xff] ^ table1[x1 >> 8 & 0xff] ^ table2[x2 >> 16 & 0xff]
                                ^ table3[x3 >>> 24] ^ roundKeys[r];
                        int y1 = table0[x1 & 0xff] ^ table1[x2 >> 8 & 0xff] ^ table2[x3 >> 16 & 0xff]
                                ^ table3[x0 >>> 24] ^ roundKeys[r + 1];
                        int y2 = table0[x2 & 0xff] ^ table1[x3 >> 8 & 0xff] ^ table2[x0 >> 16 & 0xff]
                                ^ table3[x1 >>> 24] ^ roundKeys[r + 2];
                        int y3 = table0[x3 & 0xff] ^ table1[x0 >> 8 & 0xff] ^ table2[x1 >> 16 & 0xff]
                                ^ table3[x2 >>> 24] ^ roundKeys[r + 3];
                        x0 = table0[y0 & 0xff] ^ table1[y1 >> 8 & 0xff] ^ table2[y2 >> 16 & 0xff]
                                ^ table3[y3 >>> 24] ^ roundKeys[r + 4];
                        x1 = table0[y1 & 0xff] ^ table1[y2 >> 8 & 0xff] ^ table2[y3 >> 16 & 0xff]
                                ^ table3[y0 >>> 24] ^ roundKeys[r + 5];
                        x2 = table0[y2 & 0xff] ^ table1[y3 >> 8 & 0xff] ^ table2[y0 >> 16 & 0xff]
                                ^ table3[y1 >>> 24] ^ roundKeys[r + 6];
                        x3 = table0[y3 & 0xff] ^ table1[y0 >> 8 & 0xff] ^ table2[y1 >> 16 & 0xff]
                                ^ table3[y2 >>> 24] ^ roundKeys[r + 7];
                    }

                    int y0 = table0[x0 & 0xff] ^ table1[x1 >> 8 & 0xff] ^ table2[x2 >> 16 & 0xff]
                            ^ table3[x3 >>> 24] ^ roundKeys[r];
                    int y1 = table0[x1 & 0xff] ^ table1[x2 >> 8 & 0xff] ^ table2[x3 >> 16 & 0xff]
                            ^ table3[x0 >>> 24] ^ roundKeys[r + 1];
                    int y2 = table0[x2 & 0xff] ^ table1[x3 >> 8 & 0xff] ^ table2[x0 >> 16 & 0xff]
                            ^ table3[x1 >>> 24] ^ roundKeys[r + 2];
                    int y3 = table0[x3 & 0xff] ^ table1[x0 >> 8 & 0xff] ^ table2[x1 >> 16 & 0xff]
                            ^ table3[x2 >>> 24] ^ roundKeys[r + 3];
                    int last = r + 4;
                    state0 = sbox[y0 & 0xff] & 0xff ^ (sbox[y1 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[y2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y3 >>> 24] << 24 ^ roundKeys[last + 0];
                    state1 = sbox[y1 & 0xff] & 0xff ^ (sbox[y2 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[y3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y0 >>> 24] << 24 ^ roundKeys[last + 1];
                    state2 = sbox[y2 & 0xff] & 0xff ^ (sbox[y3 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[y0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y1 >>> 24] << 24 ^ roundKeys[last + 2];
                    state3 = sbox[y3 & 0xff] & 0xff ^ (sbox[y0 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[y1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y2 >>> 24] << 24 ^ roundKeys[last + 3];
                }
                switch (pos % 8) {
                    case 0: // '\0'
                        chars[pos] = (char) (state0 >> 16 ^ chars[pos]);
                        break;

                    case 1: // '\001'
                        chars[pos] = (char) (chars[pos] ^ state0);
                        break;

                    case 2: // '\002'
                        chars[pos] = (char) (state1 >> 16 ^ chars[pos]);
                        break;

                    case 3: // '\003'
                        chars[pos] = (char) (chars[pos] ^ state1);
                        break;

                    case 4: // '\004'
                        chars[pos] = (char) (state2 >> 16 ^ chars[pos]);
                        break;

                    case 5: // '\005'
                        chars[pos] = (char) (chars[pos] ^ state2);
                        break;

                    case 6: // '\006'
                        chars[pos] = (char) (state3 >> 16 ^ chars[pos]);
                        break;

                    case 7: // '\007'
                        chars[pos] = (char) (chars[pos] ^ state3);
                        break;
                }
            }
        } catch (Exception e) {
            // stop decoding and keep the characters processed so far
        }

        String decryptedString = new String((char[]) chars, 0, ((char[]) chars).length - 1);
        stringCache.put(cacheKey, decryptedString);
        return decryptedString;
    }

    private static Object toChars(Object o) {
        CallSiteCell cell = CallSiteCell.cells.get(0);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(0, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), 182, "java.lang.String", "toCharArray", ""), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(0, null, error);
            }
        }
        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(o);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle() {
        CallSiteCell cell = CallSiteCell.cells.get(1);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(1, MethodHandles.lookup().findStatic(hp.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                cell = CallSiteCell.keep(1, null, CallSiteCell.failure(ex));
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(1, null, error);
            }
        }
        return (MethodHandle) cell.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] args = {MethodHandles.Lookup.class, String.class, MethodType.class, int.class, String.class, String.class, String.class};
        return MethodType.methodType(Object.class, args);
    }

    private static MethodType objectToObjectType() {
        Class<?>[] args = {Object.class};
        return MethodType.methodType(Object.class, args);
    }

    private static Object toIndexChars(Object o) {
        CallSiteCell cell = CallSiteCell.cells.get(2);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(2, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), 182, "java.lang.String", "toCharArray", ""), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(2, null, error);
            }
        }
        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(o);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static int unpackSite(byte bytes[], int i) {
        CallSiteCell cell = CallSiteCell.cells.get(3);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(3, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", byteIntType(), 184, "com.zaldator.hp", "", ""), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(3, null, error);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(bytes, i);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static MethodType byteIntType() {
        Class<?>[] args = {byte[].class, int.class};
        return MethodType.methodType(int.class, args);
    }

    private static int rotateSite(int i, int j) {
        CallSiteCell cell = CallSiteCell.cells.get(4);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(4, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intPairType(), 184, "com.zaldator.hp", "", ""), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(4, null, error);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(i, j);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static MethodType intPairType() {
        Class<?>[] args = {int.class, int.class};
        return MethodType.methodType(int.class, args);
    }

    private static int unpackWordSite(byte bytes[], int i) {
        CallSiteCell cell = CallSiteCell.cells.get(5);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(5, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", byteIntType(), 184, "com.zaldator.hp", "", ""), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(bytes, i);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static long timeSite() {
        CallSiteCell cell = CallSiteCell.cells.get(6);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(6, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgLongType(), 184, "java.lang.System", "currentTimeMillis", ""), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(6, null, error);
            }
        }
        try {
            return (long) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static MethodType noArgLongType() {
        Class<?>[] args = {};
        return MethodType.methodType(long.class, args);
    }

    private static void findStackSite(Object[] decodeTables1) {
        CallSiteCell cell = CallSiteCell.cells.get(7);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(7, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectArrayVoidType(), 184, "com.zaldator.hp", "", "([Ljava/lang/Object;)V"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(7, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(decodeTables1);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static MethodType objectArrayVoidType() {
        Class<?>[] args = {Object[].class};
        return MethodType.methodType(void.class, args);
    }

    private static final class CallSiteCell {
        static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray<>(8);
        final Object value;
        final LinkageError error;

        CallSiteCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallSiteCell keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallSiteCell(value, error));
            return cells.get(index);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle handle, Object... args) {
            try {
                Object o = handle.invokeWithArguments(args);
                if (!(o instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) o).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return o;
            } catch (Error ex) {
                throw ex;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // convert the bootstrap result to the requested type
                Class<?> type = (Class<?>) args[2];
                return MethodHandles.identity(type).invoke(handle.invokeWithArguments(args));
            } catch (Error ex) {
                throw ex;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                error = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(ex.getMessage());
            }
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable x) throws T {
            throw (T)x;
        }
    }
}
