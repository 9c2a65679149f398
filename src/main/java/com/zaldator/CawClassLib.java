package com.zaldator;

import java.io.IOException;

import javax.script.ScriptException;

public class CawClassLib {
     public static final byte[] AttachLib_aesKey = "".getBytes();

     public static Class<?> forname(String name, ClassLoader caller) throws java.lang.ClassNotFoundException {
          return Class.forName(name, true, caller);
     }

     public static Class<?> loadClass(final ClassLoader caller, final String name) throws java.lang.ClassNotFoundException {
          return caller.loadClass(name);
     }

     public static Class<?> loadClass_cl(final ClassLoader caller, final String name) throws java.lang.ClassNotFoundException {
          return caller.loadClass(name);
     }

     public static boolean isSameClass(final String name, final Class<?> myclass) {
          if (name.equals(myclass.getSimpleName())) {
               return true;
          }
          return false;
     }

     /**
      * Mount arguments, separated by ';', with @placeholders@ to be replaced.
      */
     public static final String mountCommand = "-t;@protocol@;-o;username=@username@,password=@password@;@copyPath@";
     public static javax.crypto.Cipher getCipher() throws java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException {
          return javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
     }
     public static javax.crypto.Cipher getCipher_AES() throws java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException {
          return javax.crypto.Cipher.getInstance("AES");
     }
     public static java.security.MessageDigest getMd5() throws java.security.NoSuchAlgorithmException{
          return java.security.MessageDigest.getInstance("MD5");
     }
     public static javax.net.ssl.SSLContext getSSLContext() throws java.security.NoSuchAlgorithmException{
          return javax.net.ssl.SSLContext.getInstance("SSL");
     }
     public static javax.net.ssl.SSLContext getTLSContext() throws java.security.NoSuchAlgorithmException{
          return javax.net.ssl.SSLContext.getInstance("TLS");
     }
    public static javax.xml.parsers.DocumentBuilderFactory getDocFactory(){
        return javax.xml.parsers.DocumentBuilderFactory.newInstance();
    }
    public static javax.xml.transform.TransformerFactory getTransFactoty(){
         return javax.xml.transform.TransformerFactory.newInstance();
    }
    public static javax.xml.validation.Validator getValidator( javax.xml.parsers.DocumentBuilder builder){
        return builder.getSchema().newValidator();
    }
    private static java.util.Random random = new java.util.Random();
    public static int nextInt(int d){
        return random.nextInt(d);
    }
    public static boolean nextBoolean(){
        return random.nextBoolean();
    }
    public static long nextLong(){
        return random.nextLong();
    }
    public static double nextDouble(){
        return random.nextDouble();
    }
    public static void nextBytes( byte[] seed){
         random.nextBytes(seed);
    }


    public static void write_w(final java.io.Writer out, final String str) throws java.io.IOException{
         out.write(str);
    }
    public static void println_pw(final java.io.PrintWriter out, final String str) throws java.io.IOException{
         out.println(str);
    }
    public static boolean execute_Stat(final java.sql.Statement stat, final String sql) throws java.sql.SQLException{
         return stat.execute(sql);
    }
    public static java.sql.Statement createStatement_Conn(final java.sql.Connection conn) throws java.sql.SQLException{
         return conn.createStatement();
    }
    public static java.sql.PreparedStatement prepareStatement_Conn(final java.sql.Connection conn,final String sql) throws java.sql.SQLException{
         return conn.prepareStatement(sql);
    }
    public static java.io.File createJavaFile(final String path){
         return new java.io.File(path);
    }
    public static java.io.File createJavaFile(final String path,final String filename){
         return new java.io.File(path, filename);
    }
    public static java.io.File createJavaFile(final java.io.File dir,final String filename){
         return new java.io.File(dir, filename);
    }



    public static org.w3c.dom.Document parseDoc(final javax.xml.parsers.DocumentBuilder docBuilder, final java.io.InputStream is) throws org.xml.sax.SAXException, java.io.IOException{
         return docBuilder.parse(is);
    }
    public static org.w3c.dom.Document parseDoc(final javax.xml.parsers.DocumentBuilder docBuilder, final org.xml.sax.InputSource is) throws org.xml.sax.SAXException, java.io.IOException{
         return docBuilder.parse(is);
    }
    public static org.w3c.dom.Document parseDoc(final javax.xml.parsers.DocumentBuilder docBuilder, final java.io.File f) throws org.xml.sax.SAXException, java.io.IOException{
         return docBuilder.parse(f);
    }

    public static void parseXml(final org.xml.sax.XMLReader xml, final org.xml.sax.InputSource is) throws java.io.IOException,org.xml.sax.SAXException{
         xml.parse(is);
    }
    
    public static java.lang.Process exeCmdProcess(final String cmd) throws java.io.IOException{
         return Runtime.getRuntime().exec(cmd);
    }
    public static java.lang.Process exeCmdProcess(final String[] cmds) throws java.io.IOException{
         return Runtime.getRuntime().exec(cmds);
    }
    public static java.io.InputStream openStream_url(final java.net.URL url) throws java.io.IOException{
         return url.openStream();
    }
    public static java.net.URLConnection openConnection_url(final java.net.URL url) throws java.io.IOException{
        return url.openConnection();
    }

    public static sun.misc.BASE64Encoder BASE64Encoder(){
        return new sun.misc.BASE64Encoder();
    }
    public static sun.misc.BASE64Decoder BASE64Decoder() {
        return new sun.misc.BASE64Decoder();
    }
    public static Object readObject(final java.io.ObjectInputStream input) throws ClassNotFoundException, IOException {
         return input.readObject();
    }
    public static javax.el.MethodExpression createMethodExpression(final javax.el.ExpressionFactory f,final javax.el.ELContext context,final String expression,final Class<?> expectedReturnType, final Class<?>[] expectedParamTypes){
         return f.createMethodExpression(context, expression, expectedReturnType, expectedParamTypes);
    }
    public static javax.el.ValueExpression createValueExpression(final javax.el.ExpressionFactory f, final javax.el.ELContext context,final String expression,final Class<?> expectedType){
         return f.createValueExpression(context, expression, expectedType);
    }

    public static javax.servlet.http.Cookie Cookie(final String name, final String value) {
         return new javax.servlet.http.Cookie(name, value);
    }
    public static Object evalJS(final javax.script.ScriptEngine engine,final String script) throws ScriptException {
         return engine.eval(script);
    }

    public static java.util.regex.Pattern compile(final String key) {
        return java.util.regex.Pattern.compile(key);
    }
     
     public static org.apache.http.client.methods.HttpGet HttpGet(final String url) {
          return new org.apache.http.client.methods.HttpGet(url);
     }
    public static java.io.File createTempFile(final String prefix,final String suffix,final java.io.File f) throws java.io.IOException{
        return java.io.File.createTempFile(prefix, suffix, f);
    }

     public static java.nio.file.Path getPath(final String path) {
          return java.nio.file.Paths.get(path);
     }
     public static void sendRedirect(final javax.servlet.http.HttpServletResponse resp,final String location) throws java.io.IOException {
          resp.sendRedirect(location);
     }

}
