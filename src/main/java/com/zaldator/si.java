package com.zaldator;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.linkage.BoundedCache;

public class si {
    private static volatile Object[] tables;
    private static volatile BoundedCache cache = new BoundedCache<>(96);

    private static Object bootstrap(MethodHandles.Lookup lookup, String name, MethodType type, int kind, String owner, String member, String descriptor) {
        MethodHandle handle = null;
        try {
            Class<?> ownerClass = Class.forName(owner);
            MethodType memberType = MethodType.fromMethodDescriptorString(descriptor, si.class.getClassLoader());
            switch (kind) {
                case 182:
                case 185: {
                    handle = lookup.findVirtual(ownerClass, member, memberType);
                    break;
                }
                case 184: {
                    handle = lookup.findStatic(ownerClass, member, memberType);
                    break;
                }
                default: {
                    throw new BootstrapMethodError();
                }
            }
            handle = handle.asType(type);
        }
        catch (Exception e) {
            throw new BootstrapMethodError();
        }
        return new ConstantCallSite(handle);
    }

    private static final int rotateRight(int n, int bits) {
        int r = n;
        int s = bits;
        int shift = s + r;
        shift >>= 24;
        if (0 == 0) {
            r = n >>> bits | n << -bits;
        } else {
            int step = 0;
            if (step == 0) {
                ++step;
                r = n + shift;
            }
        }
        return r;
    }

    private static final int readInt(byte[] bytes, int offset) {
        int n = bytes[10] << 16;
        boolean failed = false;
        while (true) {
            if (failed) {
                // Fallback once the full read has failed; keeps the preset value if this fails too.
                boolean retried = false;
                while (!retried) {
                    try {
                        retried = true;
                        return bytes[offset & 0x7F] >> 8;
                    }
                    catch (Throwable throwable) {
                    }
                }
                return n;
            }
            try {
                failed = true;
                n = bytes[offset & 0xFF] & 0xFF | (bytes[offset >> 8 & 0xFF] & 0xFF) << 8 | (bytes[offset >> 16 & 0xFF] & 0xFF) << 16 | bytes[offset >> 24 & 0xFF] << 24;
                return n;
            }
            catch (Throwable throwable) {
            }
        }
    }

    private static final void initTables() {
        int i = 0;
        int e;
        int[] exp = new int[256];
        byte[] sbox = new byte[256];
        int[] rt0 = new int[256];
        int[] rt1 = new int[256];
        int[] rt2 = new int[256];
        int[] rt3 = new int[256];
        int x = 1;
        int[] rcon = new int[30];
        long t = Long.MAX_VALUE;
        int s = 0;
        while (s < 256) {
            exp[s] = x;
            x ^= x << 1 ^ (x >>> 7) * 283;
            ++s;
        }
        sbox[0] = 99;
        try {
            while (i < 255) {
                e = exp[255 - i];
                e |= e << 8;
                sbox[exp[i]] = (byte)((e ^ (e >> 4 ^ e >> 5 ^ e >> 6 ^ e >> 7) ^ 99));
                ++i;
            }
            for (i = 0; i < 256; ++i) {
                s = sbox[i] & 0xFF;
                e = s << 1 ^ (s >>> 7) * 283;
                x = (s ^ e) << 24 ^ s << 16 ^ s << 8 ^ e;
                x &= x;
                rt0[i] = x;
                rt1[i] = x << 8 | x >>> -8;
                rt2[i] = x << 16 | x >>> -16;
                rt3[i] = x << 24 | x >>> -24;
            }
            x = 1;
            for (i = 0; i < 30; ++i) {
                rcon[i] = x;
                x = x << 1 ^ (x >>> 7) * 283;
            }
        }
        catch (Exception ignored) {
        }
        String key1 = "";
        char[] key1Chars = (char[])si.toCharArray(key1);
        byte[] key1Bytes = new byte[key1Chars.length * 2];
        for (i = 0; i < key1Chars.length; ++i) {
            key1Bytes[i * 2] = (byte)(key1Chars[i] & 0xFF);
            key1Bytes[i * 2 + 1] = (byte)((key1Chars[i] & 0xFF00) >> 8);
        }
        key1 = "";
        char[] key2Chars = (char[])si.toCharArray2(key1);
        byte[] key2Bytes = new byte[key2Chars.length * 2];
        for (i = 0; i < key2Chars.length; ++i) {
            key2Bytes[i * 2] = (byte)(key2Chars[i] & 0xFF);
            key2Bytes[i * 2 + 1] = (byte)((key2Chars[i] & 0xFF00) >> 8);
        }
        byte[] keyBytes = new byte[16];
        try {
            keyBytes[0] = key1Bytes[key2Bytes[190] & 0xFF];
            keyBytes[1] = key1Bytes[key2Bytes[245] & 0xFF];
            keyBytes[2] = key1Bytes[key2Bytes[5] & 0xFF];
            keyBytes[3] = key1Bytes[key2Bytes[162] & 0xFF];
            keyBytes[4] = key1Bytes[key2Bytes[173] & 0xFF];
            keyBytes[5] = key1Bytes[key2Bytes[44] & 0xFF];
            keyBytes[6] = key1Bytes[key2Bytes[237] & 0xFF];
            keyBytes[7] = key1Bytes[key2Bytes[114] & 0xFF];
        }
        catch (Exception ignored) {
        }
        finally {
            keyBytes[8] = key1Bytes[key2Bytes[195] & 0xFF];
            keyBytes[9] = key1Bytes[key2Bytes[204] & 0xFF];
            keyBytes[10] = key1Bytes[key2Bytes[78] & 0xFF];
            keyBytes[11] = key1Bytes[key2Bytes[50] & 0xFF];
            keyBytes[12] = key1Bytes[key2Bytes[191] & 0xFF];
            keyBytes[13] = key1Bytes[key2Bytes[129] & 0xFF];
            keyBytes[14] = key1Bytes[key2Bytes[134] & 0xFF];
            keyBytes[15] = key1Bytes[key2Bytes[214] & 0xFF];
        }
        e = 4;
        int k = e + 6;
        int[] keyWords = new int[(k + 1) * 4];
        try {
            i = 0;
            int offset = 0;
            try {
                while (offset < 16) {
                    keyWords[(i >> 2) * 4 + i & 3] = keyBytes[offset + 0] & 0xFF |
                                                     (keyBytes[offset + 1] & 0xFF) << 8 |
                                                     (keyBytes[offset + 2] & 0xFF) << 16 |
                                                     keyBytes[offset + 3] << 24;
                    offset += 4;
                    ++i;
                }
            }
            catch (Exception ignored) {
            }
            int total = k + 1 << 2;
            for (i = e; i < total; ++i) {
                int temp = keyWords[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                if (i % e == 0) {
                    int rot = si.rotateRightSite(temp, 8);
                    int subed = si.readInt2(sbox, rot);
                    temp = subed ^ rcon[i / e - 1];
                } else if (e > 6 && i % e == 4) {
                    temp = si.readInt3(sbox, temp);
                }
                keyWords[(i >> 2) * 4 + (i & 3)] = keyWords[(i - e >> 2) * 4 + (i - e & 3)] ^ temp;
            }
        }
        catch (Exception ignored) {
        }
        int[] ww = new int[]{(int)(166114971 ^ t - si.currentTimeMillis() >> 63 & 1L), 1395705456, 1070962039, -1356679776};
        Object[] a = new Object[]{sbox, rt0, rt1, rt2, rt3, keyWords, ww, null};
        si.locateCallerSite(a);
        tables = a;
    }

    private static final void locateCaller(Object[] a) {
        boolean failed = false;
        while (true) {
            if (failed) {
                a[7] = 3;
                return;
            }
            try {
                failed = true;
                StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
                int length = stackTraceElements.length;
                int callerHash = 1741988191;
                for (int i = 1; i < length; i++) {
                    StringBuilder token = new StringBuilder();
                    boolean attempted = false;
                    try {
                        while (true) {
                            if (attempted) {
                                a[7] = 4;
                                break;
                            }
                            try {
                                attempted = true;
                                token = token.append(stackTraceElements[i].getClassName())
                                        .append(stackTraceElements[i].getMethodName());
                                break;
                            }
                            catch (Exception e) {
                            }
                        }
                    }
                    finally {
                        if (token.toString().hashCode() == callerHash) {
                            a[7] = i;
                            return;
                        }
                    }
                }
            }
            catch (Exception e) {
                continue;
            }
            return;
        }
    }

    static final String decrypt(Object obj, short initKey, int rounds, boolean enc) {
        String input = new String((char[])obj);
        if (cache.get(input) != null) {
            return (String)cache.get(input);
        }
        int roundKey = ((char[])obj)[((char[])obj).length - 1] << 16 | initKey;
        if (tables == null) {
            si.initTables();
        }
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        int nonce = (stackTraceElements[(Integer)tables[7]].getClassName() + stackTraceElements[(Integer)tables[7]].getMethodName()).hashCode();
        int[] ww = (int[])tables[6];
        int s0 = nonce ^ ww[0];
        int s1 = nonce ^ ww[1];
        int s2 = nonce ^ ww[2] ^ roundKey;
        int s3 = nonce ^ ww[3];
        int[] keyWords = (int[])tables[5];
        int[] rt0 = (int[])tables[1];
        int[] rt1 = (int[])tables[2];
        int[] rt2 = (int[])tables[3];
        int[] rt3 = (int[])tables[4];
        byte[] sbox = (byte[])tables[0];
        char[] input_array = (char[])obj;
        boolean started = false;
        // A failure stops decoding; the characters decoded so far are kept.
        while (true) {
            if (started) {
                break;
            }
            try {
                started = true;
                int counter = 0;
                while (counter < input_array.length - 1) {
                    int t0 = 0;
                    int t1 = 0;
                    int t2 = 0;
                    int t3 = 0;
                    if (counter % 8 == 0) {
                        s0 ^= keyWords[0];
                        s1 ^= keyWords[1];
                        s2 ^= keyWords[2];
                        s3 ^= keyWords[3];
                        int round = 4;
                        while (round < 36) {
                            t0 = rt0[s0 & 0xFF] ^ rt1[s1 >> 8 & 0xFF] ^ rt2[s2 >> 16 & 0xFF] ^ rt3[s3 >>> 24] ^ keyWords[round];
                            t1 = rt0[s1 & 0xFF] ^ rt1[s2 >> 8 & 0xFF] ^ rt2[s3 >> 16 & 0xFF] ^ rt3[s0 >>> 24] ^ keyWords[round + 1];
                            t2 = rt0[s2 & 0xFF] ^ rt1[s3 >> 8 & 0xFF] ^ rt2[s0 >> 16 & 0xFF] ^ rt3[s1 >>> 24] ^ keyWords[round + 2];
                            t3 = rt0[s3 & 0xFF] ^ rt1[s0 >> 8 & 0xFF] ^ rt2[s1 >> 16 & 0xFF] ^ rt3[s2 >>> 24] ^ keyWords[round + 3];
                            s0 = rt0[t0 & 0xFF] ^ rt1[t1 >> 8 & 0xFF] ^ rt2[t2 >> 16 & 0xFF] ^ rt3[t3 >>> 24] ^ keyWords[round + 4];
                            s1 = rt0[t1 & 0xFF] ^ rt1[t2 >> 8 & 0xFF] ^ rt2[t3 >> 16 & 0xFF] ^ rt3[t0 >>> 24] ^ keyWords[round + 5];
                            s2 = rt0[t2 & 0xFF] ^ rt1[t3 >> 8 & 0xFF] ^ rt2[t0 >> 16 & 0xFF] ^ rt3[t1 >>> 24] ^ keyWords[round + 6];
                            s3 = rt0[t3 & 0xFF] ^ rt1[t0 >> 8 & 0xFF] ^ rt2[t1 >> 16 & 0xFF] ^ rt3[t2 >>> 24] ^ keyWords[round + 7];
                            round += 8;
                        }
                        t0 = rt0[s0 & 0xFF] ^ rt1[s1 >> 8 & 0xFF] ^ rt2[s2 >> 16 & 0xFF] ^ rt3[s3 >>> 24] ^ keyWords[round];
                        t1 = rt0[s1 & 0xFF] ^ rt1[s2 >> 8 & 0xFF] ^ rt2[s3 >> 16 & 0xFF] ^ rt3[s0 >>> 24] ^ keyWords[round + 1];
                        t2 = rt0[s2 & 0xFF] ^ rt1[s3 >> 8 & 0xFF] ^ rt2[s0 >> 16 & 0xFF] ^ rt3[s1 >>> 24] ^ keyWords[round + 2];
                        t3 = rt0[s3 & 0xFF] ^ rt1[s0 >> 8 & 0xFF] ^ rt2[s1 >> 16 & 0xFF] ^ rt3[s2 >>> 24] ^ keyWords[round + 3];
                        round += 4;
                        s0 = sbox[t0 & 0xFF] & 0xFF ^ (sbox[t1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t3 >>> 24] << 24 ^ keyWords[round + 0];
                        s1 = sbox[t1 & 0xFF] & 0xFF ^ (sbox[t2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t0 >>> 24] << 24 ^ keyWords[round + 1];
                        s2 = sbox[t2 & 0xFF] & 0xFF ^ (sbox[t3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t1 >>> 24] << 24 ^ keyWords[round + 2];
                        s3 = sbox[t3 & 0xFF] & 0xFF ^ (sbox[t0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t2 >>> 24] << 24 ^ keyWords[round + 3];
                    }
                    try {
                        switch (counter % 8) {
                            case 0: {
                                input_array[counter] = (char)(s0 >> 16 ^ input_array[counter]);
                                break;
                            }
                            case 1: {
                                input_array[counter] = (char)(s0 ^ input_array[counter]);
                                break;
                            }
                            case 2: {
                                input_array[counter] = (char)(s1 >> 16 ^ input_array[counter]);
                                break;
                            }
                            case 3: {
                                input_array[counter] = (char)(s1 ^ input_array[counter]);
                                break;
                            }
                            case 4: {
                                input_array[counter] = (char)(s2 >> 16 ^ input_array[counter]);
                                break;
                            }
                            case 5: {
                                input_array[counter] = (char)(s2 ^ input_array[counter]);
                                break;
                            }
                            case 6: {
                                input_array[counter] = (char)(s3 >> 16 ^ input_array[counter]);
                                break;
                            }
                            case 7: {
                                input_array[counter] = (char)(s3 ^ input_array[counter]);
                            }
                        }
                    }
                    catch (Exception cause) {
                    }
                    counter++;
                }
            }
            catch (Exception cause) {
                continue;
            }
            break;
        }
        String output = new String((char[])input_array, 0, input_array.length - 1);
        cache.put(input, output);
        return output;
    }

    /**
     * Outcome of linking one call site: either the linked value or the
     * {@link LinkageError} linking threw. The first outcome stored in a cell
     * is the one every caller sees.
     */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells =
            new AtomicReferenceArray<>(8);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs an invokedynamic bootstrap method and checks that it returned a
         * CallSite whose target has the requested type. Errors pass through
         * unchanged; any other throwable is wrapped in a BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap,
                           Object lookup, Object name, Object type, Object... args) {
            try {
                Object[] all = new Object[args.length + 3];
                all[0] = lookup;
                all[1] = name;
                all[2] = type;
                System.arraycopy(args, 0, all, 3, args.length);
                Object made = bootstrap.invokeWithArguments(all);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(type)) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Runs a constant bootstrap method, whose first parameter must be a
         * Lookup, and converts its result to the requested type. Errors pass
         * through unchanged; any other throwable is wrapped in a
         * BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap,
                               Object lookup, Object name, Object type, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Object[] all = new Object[args.length + 3];
                all[0] = lookup;
                all[1] = name;
                all[2] = type;
                System.arraycopy(args, 0, all, 3, args.length);
                Object made = bootstrap.invokeWithArguments(all);
                return MethodHandles.identity((Class<?>) type).invoke(made);
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective lookup failure to the matching LinkageError. A
         * failure caused by a LinkageError passes through as that error itself.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError le = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                le = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                le = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                le = new NoSuchFieldError(e.getMessage());
            }
            le.initCause(e.getCause() == null ? e : e.getCause());
            return le;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

    // Handle to the bootstrap method, resolved once and shared by all sites.
    private static MethodHandle bootstrapHandle() {
        Linkage cell = Linkage.cells.get(1);
        if (cell == null) {
            try {
                cell = Linkage.keep(1, MethodHandles.lookup().findStatic(si.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                cell = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                cell = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) cell.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, int.class, String.class, String.class, String.class});
    }

    private static MethodType toCharArrayType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class});
    }

    private static Object toCharArray(Object arg) {
        Linkage cell = Linkage.cells.get(0);
        if (cell == null) {
            try {
                cell = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toCharArrayType(), 182, "java.lang.String", "toCharArray", ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(0, null, e);
            }
        }
        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(arg);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static Object toCharArray2(Object arg) {
        Linkage cell = Linkage.cells.get(2);
        if (cell == null) {
            try {
                cell = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toCharArrayType(), 182, "java.lang.String", "toCharArray", ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(2, null, e);
            }
        }
        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(arg);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static int readInt2(byte[] bytes, int n) {
        Linkage cell = Linkage.cells.get(3);
        if (cell == null) {
            try {
                cell = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", readIntType(), 184, "com.zaldator.si", "", ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(3, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(bytes, n);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType readIntType() {
        return MethodType.methodType(int.class, new Class<?>[]{byte[].class, int.class});
    }

    private static int rotateRightSite(int n, int bits) {
        Linkage cell = Linkage.cells.get(4);
        if (cell == null) {
            try {
                cell = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", rotateRightType(), 184, "com.zaldator.si", "", ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(4, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(n, bits);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType rotateRightType() {
        return MethodType.methodType(int.class, new Class<?>[]{int.class, int.class});
    }

    private static int readInt3(byte[] bytes, int n) {
        Linkage cell = Linkage.cells.get(5);
        if (cell == null) {
            try {
                cell = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", readIntType(), 184, "com.zaldator.si", "", ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(5, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(bytes, n);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static long currentTimeMillis() {
        Linkage cell = Linkage.cells.get(6);
        if (cell == null) {
            try {
                cell = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", currentTimeType(), 184, "java.lang.System", "currentTimeMillis", ""), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(6, null, e);
            }
        }
        try {
            return (long) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType currentTimeType() {
        return MethodType.methodType(long.class, new Class<?>[]{});
    }

    private static void locateCallerSite(Object[] a) {
        Linkage cell = Linkage.cells.get(7);
        if (cell == null) {
            try {
                cell = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "huFyCvpausubl", locateCallerType(), 184, "com.zaldator.si", "", "([Ljava/lang/Object;)V"), null);
            } catch (LinkageError e) {
                cell = Linkage.keep(7, null, e);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(a);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType locateCallerType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object[].class});
    }

}
