/*
 * Loads two property sets when the class initializes, reading files located under a base
 * directory, and serves lookups that let runtime overrides win. getJbossPath builds that base
 * directory once, caches it in a static field and joins a relative path onto it. The static block
 * uses it to find an optional reset file and then the main config file, whose location an entry in
 * the resets can redirect. getConfig checks resets, then one excluded key, then configs, and
 * resetConfig writes into resets. Most operations go through private helpers that link a call site
 * on first use, cache it in one slot of a shared array and invoke it with an exact type.
 */
package com.zaldator;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.Charset;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class CawConfig {

    /**
     * Cached base directory. It stays null until the first getJbossPath call and is written only
     * inside that synchronized method, so it is built at most once per class load.
     */
    private static String jboss_home = null;
    /**
     * The path argument plays no part in building the cache. On the first call the base is made
     * from two decoded values. Every call returns the cached base with the argument appended, so a
     * caller's path is always resolved relative to the base.
     */
    public static synchronized String getJbossPath(final String path){
        if(jboss_home==null){
            final char[] homeName = "".toCharArray();
            homeName[4] ^= 0x1579;
            // The first decoded piece passes through a helper before it is wrapped in a builder.
            // The second piece is appended and the joined text becomes the cached value.
            jboss_home = normalize(hp.decrypt(homeName, (short)20837,(short)4,(short)4));
            final StringBuilder builder = new StringBuilder(trimmed(jboss_home));
            final char[] homeSuffix = "".toCharArray();
            homeSuffix[0] ^= 0x309;
            jboss_home = jbossHomeText(appendHomeSuffix(builder, hp.decrypt(homeSuffix, (short)22896,(short)1,(short)0)));
        }
        // A new builder is made from a copy of the cached text on each call, so appending the
        // caller's path never changes the cache.
        return jbossPathText(appendPath(new StringBuilder(copyText(jboss_home)), path));
    }

    /**
     * Values read from the main config file. It is filled only in the static block and only read
     * afterwards.
     */
    private final static Properties configs = new Properties();
    /**
     * Values from the optional reset file plus any later resetConfig calls. getConfig checks this
     * set before configs.
     */
    private final static Properties resets = new Properties();
    static {
        final char[] sysName = "".toCharArray();
        sysName[0] ^= 0x6d9e;
        // This first call fills the jboss_home cache. Its return value is discarded.
        getJbossPath(si.decrypt(sysName, (short)386,1,true));
        // The reset file is optional. Any exception here, including a missing file, is swallowed,
        // and resets stays empty or partly filled while initialization goes on.
        try{
            final char[] rsName = "".toCharArray();
            rsName[8] ^= 0x36c4;
            final File rsFile = new File(getJbossPath(si.decrypt(rsName, (short)25072,2,false)));
            final InputStream is2 = new FileInputStream(rsFile);
            try{
                final char[] rsCharset = "".toCharArray();
                rsCharset[1] ^= 0x4af7;
                loadProperties(resets, new InputStreamReader(is2, charsetOf(si.decrypt(rsCharset, (short)30701,5,true))));
            }finally{
                closeStream(is2);
            }
        }catch(final Exception e){
        }
        final char[] cawName = "".toCharArray();
        cawName[2] ^= 0xc46;
        // Default config location, used unless the resets name a replacement.
        String properPath = getJbossPath(si.decrypt(cawName, (short)9406,5,false));
        final char[] overrideKey = "".toCharArray();
        overrideKey[4] ^= 0x1a93;
        // The override is read once, here, so a resetConfig call made after the class has
        // initialized cannot move the config file.
        String overpath = getProperty(resets,si.decrypt(overrideKey, (short)9132,1,false));
        // A null or empty override keeps the default. Otherwise the decoded prefix is joined with
        // the value and passed to getJbossPath, so the override is still resolved under the base
        // directory.
        if(overpath!=null&& !isEmpty(overpath)){
            final char[] overridePrefix = "".toCharArray();
            overridePrefix[5] ^= 0xec9;
            properPath = getJbossPath(toText(append(new StringBuilder(si.decrypt(overridePrefix, (short)4091,0,false)), overpath)));
        }
        // The chosen path, and then the File's own path, are printed to standard output before the
        // file is opened, which shows where a failed load looked.
        final PrintStream out = System.out;
        final char[] pathLabel = "".toCharArray();
        pathLabel[2] ^= 0x6df4;
        println(out, configPathMessage(appendConfigPath(new StringBuilder(si.decrypt(pathLabel, (short)30306,0,true)), properPath)));
        final File caw = new File(properPath);
        final PrintStream out1 = System.out;
        final char[] fileLabel = "".toCharArray();
        fileLabel[3] ^= 0xedc;
        printFileLine(out1, fileMessage(appendFilePath(new StringBuilder(si.decrypt(fileLabel, (short)1484,3,true)), getPath(caw))));
        // Unlike the reset file, a failure here is reported with a stack trace. It is still not
        // rethrown, so the class initializes with configs empty and getConfig answers from the
        // resets and the empty set.
        try {
            final InputStream is = new FileInputStream(caw);
            try {
                final char[] configCharset = "".toCharArray();
                configCharset[0] ^= 0x5e1c;
                loadConfigs(configs, new InputStreamReader(is, configsCharset(si.decrypt(configCharset, (short)25100,5,false))));
            } finally {
                closeConfigStream(is);
            }
        } catch (final Exception e) {
            printStackTrace(e);
        }
    }
    /**
     * Lookups go in a fixed order. A null or empty key returns "" without touching either set. A
     * key present in resets returns its reset value, even if configs holds the same key. For
     * example, with a=1 in resets and a=2 in configs the result is 1. Because resets are checked
     * first, the excluded key yields "" only when it has no reset. Any other key falls through to
     * configs.
     */
    public static String getConfig(final String key){
        if(key==null || (isKeyEmpty(key)))
            return "";
        if(containsKey(resets, key))
            return resetValue(resets, key);
        final char[] skippedKey = "".toCharArray();
        skippedKey[3] ^= 0x7dbf;
        if(equals(key, hp.decrypt(skippedKey, (short)14905, (short)2, (short)0)))
            return "";
        return configValue(configs, key);
    }
    /**
     * A null or empty key is ignored, which matches getConfig's rejection of such keys. Otherwise
     * the value is stored in resets, so later getConfig calls return it ahead of configs. This has
     * no effect on which config file was loaded.
     */
    public static void resetConfig(final String key, final String val){
        if(key==null || (isResetKeyEmpty(key)))
            return;
        put(resets, key, val);
    }
    // Resolves a call site's target method from its encoded name.
    private static Object bootstrap(final Object lookup, final Object callName, final Object callType) {
        // The call name is parsed as a base-32 integer, so "10" becomes 32, and that number
        // selects a method through ReflectionBridge.findMethod. The method is unreflected through
        // the caller's lookup, adapted to the call type and fixed in a ConstantCallSite, so its
        // target never changes after linking. Reflective failures are wrapped in
        // BootstrapMethodError.
        try { if (false) throw (ClassNotFoundException) null; return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectionBridge.findMethod(Integer.valueOf((String) callName, 32))).asType((MethodType) callType)); } catch (final ClassNotFoundException | IllegalAccessException e) { throw new BootstrapMethodError(e); }
    }
    /**
     * Each helper follows this pattern with its own slot, here 0. The first use links a call site
     * and stores it. A LinkageError is stored instead of being retried, so every later call
     * rethrows the same error. invokeExact needs the call-site type to match (Object,Object)void
     * from pairToVoid exactly.
     */
    private static void loadProperties(final Object receiver, final Object reader) { CallSiteCell cell = CallSiteCell.cells.get(0); if (cell == null) { try { cell = CallSiteCell.store(0, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", pairToVoid()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(0, null, e); } } try { ((CallSite) cell.get()).getTarget().invokeExact(receiver, reader); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * Holds either a linked value or the LinkageError that linking produced, never changed after
     * construction.
     */
    private static final class CallSiteCell {

        /**
         * One slot per helper, and indices 0 to 32 are all taken. A new helper needs a new index
         * and a larger array.
         */
        static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray<>(33);

        final Object value;

        final LinkageError error;

        CallSiteCell(final Object value, final LinkageError error) { this.value = value; this.error = error; }

        /**
         * compareAndSet installs a cell only into an empty slot. When two threads race, the
         * loser's cell is dropped and both get the winner's cell, so everyone sees one result even
         * if linking ran twice.
         */
        static CallSiteCell store(final int index, final Object value, final LinkageError error) { cells.compareAndSet(index, null, new CallSiteCell(value, error)); return cells.get(index); }

        /**
         * A stored error is rethrown on every access rather than only on the first.
         */
        Object get() { if (this.error != null) throw this.error; return this.value; }

        /**
         * The arguments are the lookup, the name and the expected type. A result that is not a
         * CallSite, or whose target type differs from args[2] in any way, is rejected. Errors
         * propagate unchanged and every other throwable is wrapped in BootstrapMethodError.
         */
        static Object link(final MethodHandle bootstrap, final Object... args) {
            try {
                final Object call = bootstrap.invokeWithArguments(args);
                if (!(call instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) call).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return call;
            } catch (final Error e) { throw e; }
            catch (final Throwable t) { throw new BootstrapMethodError(t); }
        }

        /**
         * The bootstrap must take at least two parameters and a Lookup first. Its result then
         * passes through an identity handle of the class in args[2], which checks that the value
         * fits that type.
         */
        static Object constant(final MethodHandle bootstrap, final Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (final Error e) { throw e; }
            catch (final Throwable t) { throw new BootstrapMethodError(t); }
        }

        /**
         * If the reflective exception already wraps a LinkageError, that error is returned as it
         * is. Otherwise the exception type picks the error, with IncompatibleClassChangeError as
         * the default that later checks replace. For example, NoSuchMethodException becomes
         * NoSuchMethodError carrying the same message, with the underlying cause attached, or the
         * exception itself when it has none.
         */
        static LinkageError failure(final ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) return (LinkageError) cause.getCause();
            LinkageError mapped = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) mapped = new IllegalAccessError(cause.getMessage());
            if (cause instanceof NoSuchMethodException) mapped = new NoSuchMethodError(cause.getMessage());
            if (cause instanceof NoSuchFieldException) mapped = new NoSuchFieldError(cause.getMessage());
            mapped.initCause(cause.getCause() == null ? cause : cause.getCause());
            return mapped;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T) t;
        }
    }

    /**
     * Slot 1 caches a handle to a static method of this class with type
     * (Object,Object,Object)Object. Link uses it as the bootstrap for every other slot. Reflective
     * failures are turned into LinkageErrors through failure before they are stored.
     */
    private static java.lang.invoke.MethodHandle bootstrapHandle() { CallSiteCell cell = CallSiteCell.cells.get(1); if (cell == null) { try { cell = CallSiteCell.store(1, java.lang.invoke.MethodHandles.lookup().findStatic(CawConfig.class, "", tripleToObject()), null); } catch (final ReflectiveOperationException e) { cell = CallSiteCell.store(1, null, CallSiteCell.failure(e)); } catch (final LinkageError e) { cell = CallSiteCell.store(1, null, e); } } return (java.lang.invoke.MethodHandle) cell.get(); }
    /**
     * Matches bootstrap's three-Object signature. put's call site uses the same type.
     */
    private static java.lang.invoke.MethodType tripleToObject() { final Class<?>[] parameters = { Object.class, Object.class, Object.class }; return java.lang.invoke.MethodType.methodType(Object.class, parameters); }
    /**
     * Shared by the slots 0, 8, 11 and 15 call sites, which each take two arguments and return
     * nothing.
     */
    private static java.lang.invoke.MethodType pairToVoid() { final Class<?>[] parameters = { Object.class, Object.class }; return java.lang.invoke.MethodType.methodType(Void.TYPE, parameters); }

    /**
     * The exact type (Object)Charset comes from toCharset, and a target of any other type fails in
     * link with WrongMethodTypeException.
     */
    private static java.nio.charset.Charset charsetOf(final Object charsetName) { CallSiteCell cell = CallSiteCell.cells.get(2); if (cell == null) { try { cell = CallSiteCell.store(2, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", toCharset()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(2, null, e); } } try { return (java.nio.charset.Charset) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(charsetName); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static java.lang.invoke.MethodType toCharset() { final Class<?>[] parameters = { Object.class }; return java.lang.invoke.MethodType.methodType(java.nio.charset.Charset.class, parameters); }

    /**
     * Called from finally in the static block. Anything it throws replaces an exception already in
     * flight there.
     */
    private static void closeStream(final Object stream) { CallSiteCell cell = CallSiteCell.cells.get(3); if (cell == null) { try { cell = CallSiteCell.store(3, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", toVoid()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(3, null, e); } } try { ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(stream); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static java.lang.invoke.MethodType toVoid() { final Class<?>[] parameters = { Object.class }; return java.lang.invoke.MethodType.methodType(Void.TYPE, parameters); }

    /**
     * Its result is checked for null and emptiness by the caller before use.
     */
    private static String getProperty(final Object properties, final Object key) { CallSiteCell cell = CallSiteCell.cells.get(4); if (cell == null) { try { cell = CallSiteCell.store(4, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", pairToString()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(4, null, e); } } try { return (String) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(properties, key); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static java.lang.invoke.MethodType pairToString() { final Class<?>[] parameters = { Object.class, Object.class }; return java.lang.invoke.MethodType.methodType(String.class, parameters); }

    private static boolean isEmpty(final Object text) { CallSiteCell cell = CallSiteCell.cells.get(5); if (cell == null) { try { cell = CallSiteCell.store(5, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", toBoolean()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(5, null, e); } } try { return (boolean) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static java.lang.invoke.MethodType toBoolean() { final Class<?>[] parameters = { Object.class }; return java.lang.invoke.MethodType.methodType(Boolean.TYPE, parameters); }

    /**
     * This one-argument helper and the zero-argument toText below share a name and are told apart
     * by arity. The zero-argument form supplies the (Object)String type used by several slots.
     */
    private static String toText(final Object builder) { CallSiteCell cell = CallSiteCell.cells.get(6); if (cell == null) { try { cell = CallSiteCell.store(6, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", toText()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(6, null, e); } } try { return (String) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(builder); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static java.lang.invoke.MethodType toText() { final Class<?>[] parameters = { Object.class }; return java.lang.invoke.MethodType.methodType(String.class, parameters); }

    /**
     * Returns the builder from the target, so calls can be nested, as when the override path is
     * built.
     */
    private static StringBuilder append(final Object builder, final Object text) { CallSiteCell cell = CallSiteCell.cells.get(7); if (cell == null) { try { cell = CallSiteCell.store(7, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", pairToBuilder()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(7, null, e); } } try { return (StringBuilder) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(builder, text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static java.lang.invoke.MethodType pairToBuilder() { final Class<?>[] parameters = { Object.class, Object.class }; return java.lang.invoke.MethodType.methodType(StringBuilder.class, parameters); }

    private static void println(final Object stream, final Object text) { CallSiteCell cell = CallSiteCell.cells.get(8); if (cell == null) { try { cell = CallSiteCell.store(8, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", pairToVoid()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(8, null, e); } } try { ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(stream, text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }

    private static String configPathMessage(final Object builder) { CallSiteCell cell = CallSiteCell.cells.get(9); if (cell == null) { try { cell = CallSiteCell.store(9, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", toText()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(9, null, e); } } try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(builder); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    /**
     * The builder returned here feeds straight into configPathMessage, and the resulting text is
     * printed through println.
     */
    private static StringBuilder appendConfigPath(final Object builder, final Object text) { CallSiteCell cell = CallSiteCell.cells.get(10); if (cell == null) { try { cell = CallSiteCell.store(10, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", pairToBuilder()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(10, null, e); } } try { return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static void printFileLine(final Object stream, final Object text) { CallSiteCell cell = CallSiteCell.cells.get(11); if (cell == null) { try { cell = CallSiteCell.store(11, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", pairToVoid()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(11, null, e); } } try { ((CallSite) cell.get()).getTarget().invokeExact(stream, text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static String fileMessage(final Object builder) { CallSiteCell cell = CallSiteCell.cells.get(12); if (cell == null) { try { cell = CallSiteCell.store(12, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", toText()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(12, null, e); } } try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(builder); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static StringBuilder appendFilePath(final Object builder, final Object text) { CallSiteCell cell = CallSiteCell.cells.get(13); if (cell == null) { try { cell = CallSiteCell.store(13, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", pairToBuilder()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(13, null, e); } } try { return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    /**
     * Receives the File built from properPath, so the printed line shows that File's path.
     */
    private static String getPath(final Object file) { CallSiteCell cell = CallSiteCell.cells.get(14); if (cell == null) { try { cell = CallSiteCell.store(14, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", toText()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(14, null, e); } } try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(file); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    /**
     * Takes the configs set and a reader built from an opened stream. The stream is closed in the
     * caller's finally.
     */
    private static void loadConfigs(final Object receiver, final Object reader) { CallSiteCell cell = CallSiteCell.cells.get(15); if (cell == null) { try { cell = CallSiteCell.store(15, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", pairToVoid()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(15, null, e); } } try { ((CallSite) cell.get()).getTarget().invokeExact(receiver, reader); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static Charset configsCharset(final Object charsetName) { CallSiteCell cell = CallSiteCell.cells.get(16); if (cell == null) { try { cell = CallSiteCell.store(16, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", toCharset()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(16, null, e); } } try { return (Charset) ((CallSite) cell.get()).getTarget().invokeExact(charsetName); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static void closeConfigStream(final Object stream) { CallSiteCell cell = CallSiteCell.cells.get(17); if (cell == null) { try { cell = CallSiteCell.store(17, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", toVoid()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(17, null, e); } } try { ((CallSite) cell.get()).getTarget().invokeExact(stream); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }

    private static void printStackTrace(final Object cause) { CallSiteCell cell = CallSiteCell.cells.get(18); if (cell == null) { try { cell = CallSiteCell.store(18, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", toVoid()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(18, null, e); } } try { ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(cause); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    /**
     * Applied to the first decoded piece of the base directory before it is wrapped in a builder.
     */
    private static String normalize(final Object text) { CallSiteCell cell = CallSiteCell.cells.get(19); if (cell == null) { try { cell = CallSiteCell.store(19, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", toText()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(19, null, e); } } try { return (String) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static String trimmed(final Object text) { CallSiteCell cell = CallSiteCell.cells.get(20); if (cell == null) { try { cell = CallSiteCell.store(20, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", toText()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(20, null, e); } } try { return (String) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static String jbossHomeText(final Object builder) { CallSiteCell cell = CallSiteCell.cells.get(21); if (cell == null) { try { cell = CallSiteCell.store(21, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", toText()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(21, null, e); } } try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(builder); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static StringBuilder appendHomeSuffix(final Object builder, final Object text) { CallSiteCell cell = CallSiteCell.cells.get(22); if (cell == null) { try { cell = CallSiteCell.store(22, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", pairToBuilder()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(22, null, e); } } try { return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    private static String jbossPathText(final Object builder) { CallSiteCell cell = CallSiteCell.cells.get(23); if (cell == null) { try { cell = CallSiteCell.store(23, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", toText()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(23, null, e); } } try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(builder); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
    /**
     * Appends the caller's relative path onto the copy of the cached base.
     */
    private static StringBuilder appendPath(final Object builder, final Object text) { CallSiteCell cell = CallSiteCell.cells.get(24); if (cell == null) { try { cell = CallSiteCell.store(24, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", pairToBuilder()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(24, null, e); } } try { return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * Slot 29 sits between slots 24 and 25. The indices only identify slots and imply no order.
     */
    private static boolean equals(final Object left, final Object right) { CallSiteCell cell = CallSiteCell.cells.get(29); if (cell == null) { try { cell = CallSiteCell.store(29, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", pairToBoolean()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(29, null, e); } } try { return (boolean) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(left, right); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }

    private static java.lang.invoke.MethodType pairToBoolean() { final Class<?>[] parameters = { Object.class, Object.class }; return java.lang.invoke.MethodType.methodType(Boolean.TYPE, parameters); }

    /**
     * Supplies the text that getJbossPath wraps in a fresh builder on every call.
     */
    private static String copyText(final Object text) { CallSiteCell cell = CallSiteCell.cells.get(25); if (cell == null) { try { cell = CallSiteCell.store(25, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", toText()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(25, null, e); } } try { return (String) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }

    private static boolean isKeyEmpty(final Object text) { CallSiteCell cell = CallSiteCell.cells.get(26); if (cell == null) { try { cell = CallSiteCell.store(26, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", toBoolean()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(26, null, e); } } try { return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * Decides whether getConfig answers from resets. Because it is checked first, a reset key
     * hides the same key in configs.
     */
    private static boolean containsKey(final Object properties, final Object key) { CallSiteCell cell = CallSiteCell.cells.get(27); if (cell == null) { try { cell = CallSiteCell.store(27, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", pairToBoolean()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(27, null, e); } } try { return (boolean) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(properties, key); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }

    private static String resetValue(final Object properties, final Object key) { CallSiteCell cell = CallSiteCell.cells.get(28); if (cell == null) { try { cell = CallSiteCell.store(28, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", pairToString()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(28, null, e); } } try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(properties, key); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * The final fallback in getConfig, reached only for keys that are non-empty, not reset and not
     * the excluded key.
     */
    private static String configValue(final Object properties, final Object key) { CallSiteCell cell = CallSiteCell.cells.get(30); if (cell == null) { try { cell = CallSiteCell.store(30, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", pairToString()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(30, null, e); } } try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(properties, key); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }

    private static boolean isResetKeyEmpty(final Object text) { CallSiteCell cell = CallSiteCell.cells.get(31); if (cell == null) { try { cell = CallSiteCell.store(31, CallSiteCell.link(bootstrapHandle(), MethodHandles.lookup(), "", toBoolean()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(31, null, e); } } try { return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(text); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * Three arguments and an Object result match tripleToObject. resetConfig ignores the returned
     * value.
     */
    private static Object put(final Object properties, final Object key, final Object value) { CallSiteCell cell = CallSiteCell.cells.get(32); if (cell == null) { try { cell = CallSiteCell.store(32, CallSiteCell.link(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", tripleToObject()), null); } catch (final LinkageError e) { cell = CallSiteCell.store(32, null, e); } } try { return (Object) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(properties, key, value); } catch (final Throwable t) { throw CallSiteCell.pass(t); } }
}
