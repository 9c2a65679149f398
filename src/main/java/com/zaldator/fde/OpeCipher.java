/*
 * Turns signed decimal numbers of up to 24 integer and 12 fractional digits into strings of masked
 * characters and back, using tables built from a key. init must run first: it derives one
 * transform factor per digit position, the sizes of the intermediate buffers, and a ten-entry
 * character mask with its reverse map. encode runs digits → per-position transformed values → two
 * rounds of table substitution (three digits become four) → masked characters; decode walks the
 * same stages in reverse with the reverse tables. Small private helpers reach their targets
 * through call sites that are linked lazily and cached in a static array shared by all instances.
 */
package com.zaldator.fde;

/**
 * Instance state is written only by init; encode and decode only read it, so one initialized
 * instance serves both directions.
 */
class OpeCipher {
  /**
   * Number of digit positions handled: decode puts the point after the twelfth position from the
   * right, leaving 24 integer positions.
   */
  private static final int max_ope_size = 36;

  /**
   * One factor per digit position, each in 0..12 because the key char is non-negative and taken
   * mod 13; it selects the formula in encodeValue and decodeValue.
   */
  private int[] calcFactor = new int[max_ope_size];
  /**
   * Ten weights read from the mask key; their sum divides each weight's share of keepMask when
   * maskChar is built.
   */
  private int[] maskFactor = new int[10];
  /**
   * Output character for each digit 0..9 in the last encode stage.
   */
  private char[] maskChar = new char[10];
  /**
   * Reverse of maskChar, indexed by the masked character itself, so every maskChar value must be
   * below 128.
   */
  private char[] rmChar = new char[128];
  /**
   * Indexed by a three-digit group value 0..999; each entry must supply four digit characters at
   * positions 0..3.
   */
  private String[] opeChars = null;
  /**
   * Indexed by a four-digit group value 0..9999; decode reads positions 0..2 of each entry.
   */
  private String[] ropeChars = null;
  /**
   * Starts at two digits per position (2 × 36); init subtracts one for each single-digit factor,
   * so it is right only after exactly one init call.
   */
  private int cfSize = 72;
  /**
   * Length after the first substitution round; 0 until init has run.
   */
  private int cfoSize = 0;
  /**
   * Length after the second substitution round; this is also the number of masked characters in an
   * encoded value, not counting '-'.
   */
  private int cfooSize = 0;
  
  /**
   * Fills every table from the key object and the two offsets; the order matters because cfoSize
   * and cfooSize depend on cfSize, which depends on calcFactor.
   */
  public void init(int calcIv, int maskIv,
                PcInfo$EnctryptInfo ei, String[] opeChars, String[] ropeChars) {
    // Out-of-range offsets make init return with nothing filled, leaving cfoSize and cfooSize at 0
    // and maskChar all '\0'.
    if (calcIv < 0 || calcIv > 90) return;
    if (maskIv < 0 || maskIv > 90) return;
    
    // The key index runs from calcIv to calcIv + 35, so at most 125.
    for (int i=0; i<calcFactor.length; i++) {
    	calcFactor[i] = charFromKey(keyText(ei), calcIv + i) % 13;
    }
    
    // Factors 3 and 11 store a single digit; with four such factors, cfSize = 72 − 4 = 68.
    for (int cf : calcFactor) {
    	if (cf == 3 || cf == 11) cfSize -= 1;
    }
    
    // cfSize digits plus two check digits are cut into threes from the right, and each group,
    // partial or full, becomes four digits. For cfSize 72: 74 digits give 24 × 4 + 4 = 100; for
    // 68: 70 digits give 23 × 4 + 4 = 96.
    cfoSize = ((cfSize+2)/3)*4 + ((cfSize+2)%3==0?0:4);
    // Second round over cfoSize digits: 100 gives 33 × 4 + 4 = 136, and 96 gives 32 × 4 = 128.
    cfooSize = (cfoSize/3)*4 + (cfoSize%3==0?0:4);
    
    // The key index runs from maskIv to maskIv + 9, so at most 99.
    for (int i=0; i<maskFactor.length; i++) {
    	maskFactor[i] = (int)maskFactorChar(maskKeyText(ei), maskIv + i);
    }
    // Starting position in 0..6 passed to maskCharValue; it then grows by one step per digit.
    int maskPre = maskIv%7;
    int maskSum = 0;
    for (int i : maskFactor) {
    	maskSum += i;
    }
    
    char[] keepChars = "".toCharArray();
    keepChars[23] ^= 0x1de5;
    int keepMask = keepMaskValue(PcInfo$EnctryptInfo.decrypt(keepChars, (short)20248, false, false).intern()) - maskPre;
    for (int i=0; i<maskFactor.length; i++) {
    	char[] maskChars = "".toCharArray();
    	maskChars[10] ^= 0x5cd5;
    	maskChar[i] = maskCharValue(PcInfo$EnctryptInfo.decrypt(maskChars, (short)20729, true, false).intern(), maskPre);
    	// Builds the reverse map; if two digits got the same mask char, the later digit overwrites
    	// the entry and decode maps both back to it.
    	rmChar[maskChar[i]] = (char)(i + 0x30);
    	// Each digit's step is its weight's integer share of keepMask, keepMask × maskFactor[i] /
    	// maskSum; a maskSum of 0 makes this division throw ArithmeticException.
    	maskPre += scaledMaskStep(1, keepMask * maskFactor[i] / maskSum);
    }
    
    // The arrays are kept by reference, so later changes by the caller show up in encode and
    // decode.
    this.opeChars = opeChars;
    this.ropeChars = ropeChars;
  }

  /**
   * Undoes encode: masked chars → digit chars via rmChar, two reverse substitution rounds via
   * ropeChars, then per-position inverse values written into a fixed 38-char buffer that is
   * trimmed at the end.
   */
  public String decode(String src) {
    if (src == null) return src;
    // Empty input comes back as it is, like null.
    if (isEmptySrc(src)) return src;
    
    boolean negative = false;
    if (decodeFirstChar(src, 0) == '-') {
      negative = true;
      // A lone "-" is returned unchanged instead of being decoded as zero digits.
      if (decodeSrcLength(src) == 1) return src;
    }
    
    // Sized from init; the loop bound comes from decodeSrcBound, and a position past cfooSize
    // throws ArrayIndexOutOfBoundsException.
    char[] cfooValue = new char[cfooSize];
    int ri = 0;
    for (int i=negative?1:0; i<decodeSrcBound(src); i++) {
      // Characters that init never stored in rmChar map to '\0', which then yields a negative
      // group value below.
      cfooValue[ri++] = rmChar[decodeSrcCharAt(src, i)];
    }
    
    char[] cfoValue = new char[cfoSize];
    ri = cfoSize - 1;
    // Reads four digits at a time from the right and writes three chars back. With cfooSize 136
    // there are 34 groups (i = 135, 131, …, 3), giving 102 chars for 100 slots, so the leftmost
    // group writes only its positions 2 and 1 as ri goes 1 → 0 → −1.
    for (int i=cfooSize-1; i>=3; i-=4) {
      // Four digit chars give a value in 0..9999, the index into ropeChars.
      int ov = (cfooValue[i-3] - 0x30)*1000 + (cfooValue[i-2] - 0x30)*100
               + (cfooValue[i-1] - 0x30)*10 + (cfooValue[i] - 0x30);
      String o = ropeChars[ov];
      cfoValue[ri] = decodeCfoAt2(o, 2);
      // The guards let a short leftmost group stop as soon as the start of the buffer is reached.
      if (--ri >= 0) { cfoValue[ri] = decodeCfoAt1(o, 1); ri--; }
      if (ri >= 0) { cfoValue[ri] = decodeCfoAt0(o, 0); ri--; }
    }

    // Two extra slots hold the check digits that encode appended.
    char[] cfValue = new char[cfSize + 2];
    ri = cfSize + 1;
    // Same reverse round over cfoValue: with cfoSize 100 there are 25 groups, giving 75 chars for
    // 74 slots, and the leftmost group again keeps only two.
    for (int i=cfoSize-1; i>=3; i-=4) {
      int ov = (cfoValue[i-3] - 0x30)*1000 + (cfoValue[i-2] - 0x30)*100
               + (cfoValue[i-1] - 0x30)*10 + (cfoValue[i] - 0x30);
      String o = ropeChars[ov];
      cfValue[ri] = decodeCfAt2(o, 2);
      if (--ri >= 0) { cfValue[ri] = decodeCfAt1(o, 1); ri--; }
      if (ri >= 0) { cfValue[ri] = decodeCfAt0(o, 0); ri--; }
    }

    // 36 digits plus the '.' plus index 0, which is kept free for a '-'.
    char[] result = new char[max_ope_size + 2];
    int cInd = 0;
    ri = result.length - 1;
    // i walks cfValue from cfSize − 1 down, so the two check digits at cfSize and cfSize + 1 are
    // passed over; ri moves left once per position.
    for (int i=cfSize-1; i>=0; ri--) {
      // After twelve fractional positions the point goes at index 25, leaving integer digits in
      // 1..24 and fraction digits in 26..37.
      if (cInd == 0x0c) {
        result[ri--] = '.';
      }
      
      int cf = calcFactor[cInd++];
      int value = 0;
      // The calcFactor order must match encode's: position cInd reads one char for factors 3 and
      // 11 and two chars (tens, then units) otherwise.
      if (cf == 3 || cf == 11) {
        value = cfValue[i--] - 0x30;
      } else {
        value = (cfValue[i-1] - 0x30)*10 + (cfValue[i] - 0x30);
        i -= 2;
      }
      
      // Turns the stored value back into the digit 0..9 that encode started from.
      value = decodeValue(cf, value);
      result[ri] = (char)(value + 0x30);
    }
    
    // Skips leading zeros, stopping at index 24 so that a value below one keeps a single "0"
    // before the point; for 7.5, zpre ends at 24.
    int zpre = 1;
    while (zpre < 24 && result[zpre] == '0') {
      zpre++;
    }
    if (negative) {
      // zpre is at least 1, so the '-' lands just before the first kept digit and never before
      // index 0.
      result[--zpre] = '-';
    }
    int zsub = 0;
    // Counts trailing zeros in the fraction, indices 37 down to 26, at most 12.
    for (int i=result.length-1; i>25; i--) {
      if (result[i] == '0') zsub++;
      else break;
    }
    // An all-zero fraction also drops the '.': "12.000000000000" comes out as "12", and
    // "12.500000000000" as "12.5".
    if (zsub == 12) zsub+=1;
    
    return new String(result, zpre, result.length-zpre-zsub);
  }
  
  /**
   * Digit positions are counted from the right end of src and decode puts the point after the
   * twelfth, so a round trip needs src to carry exactly twelve digits after its point; "12.5"
   * would come back as 0.000000000125.
   */
  public String encode(String src) {
    if (src == null) return src;
    // Empty input comes back as it is, like null.
    if (isEmptyInput(src)) return src;
    
    boolean negative = false;
    if (encodeFirstChar(src, 0) == '-') {
      negative = true;
      // A lone "-" is returned unchanged.
      if (encodeSrcLength(src) == 1) return src;
    }
    
    // The read position starts one before encodeLastIndex's result and moves left; index 0 is
    // excluded when it holds the '-'.
    int cInd = encodeLastIndex(src)-1;
    
    int ri = cfSize - 1;
    char[] cfValue = new char[cfSize + 2];
    int mCheck = 1;
    // Runs all 36 positions even after the input runs out; the remaining positions then encode
    // digit 0 as leading zeros.
    for (int i=0; i<max_ope_size; i++) {
      int value = 0;
      if (cInd >= (negative?1:0)) {
        char a = encodeCharAt(src, cInd);
        // A non-digit such as the '.' is skipped by stepping one char to the left; if that char is
        // not a digit either, or no char is left, the position gets 0.
        if (a < '0' || a > '9') {
          if (--cInd >= (negative?1:0)) {
            a = encodeCharAtPrev(src, cInd);
          }
        }
        
        if (a >= '0' && a <= '9') a -= 0x30;
        else a = 0;
        value = a;
        
        // Each position uses exactly one more char beyond any skipped one.
        cInd -= 1;
      }
      
      int cf = calcFactor[i];
      // For example, with cf = 1 the digit 4 becomes 5 × 4 + 31 = 51 and fills two chars.
      value = encodeValue(cf, value);
      // Running check value; the mod 8192 bounds it before the next step is added.
      mCheck = mCheck * checkFactorStep(3, value) % 8192 + value;
      
      // Fills cfValue from the right: for 51 the '1' goes at ri and the '5' at ri − 1. The widths
      // add up to cfSize, so ri ends at −1.
      if (cf == 3 || cf == 11) {
        cfValue[ri--] = (char) (value + 0x30);
      } else {
        cfValue[ri--] = (char) (value%10 + 0x30);
        cfValue[ri--] = (char) (value/10 + 0x30);
      }
    }
    // Only the last two decimal digits of the check are kept, e.g. 4737 gives '3' then '7' at
    // cfSize and cfSize + 1.
    mCheck %= 100;
    cfValue[cfSize] = (char) (mCheck/10 + 0x30);
    cfValue[cfSize+1] = (char) (mCheck%10 + 0x30);
    
    char[] cfoValue = new char[cfoSize];
    ri = cfoSize-1;
    // Groups of three digits from the right. For 74 digits, i = 73, 70, …, 1 gives 25 groups; the
    // last one reads only cfValue[1] and cfValue[0], a value below 100, and still yields four
    // chars, which is why cfoSize rounds up.
    for (int i=cfSize+1; i>=0; i-=3) {
      int ov = cfValue[i]-0x30 + (i<=0?0:(cfValue[i-1]-0x30)*10) + (i<=1?0:(cfValue[i-2]-0x30)*100);
      // Group value 0..999 selects a four-char entry whose chars decode later reads back as
      // digits.
      String o = opeChars[ov];
      cfoValue[ri--] = encodeCfoChar3(o, 3);
      cfoValue[ri--] = encodeCfoChar2(o, 2);
      cfoValue[ri--] = encodeCfoChar1(o, 1);
      cfoValue[ri--] = encodeCfoChar0(o, 0);
    }

    char[] cfooValue = new char[cfooSize];
    ri = cfooSize-1;
    // Second round over cfoValue: for 100 digits, i = 99, 96, …, 0 gives 34 groups and 136 chars;
    // the last group reads only cfoValue[0].
    for (int i=cfoSize-1; i>=0; i-=3) {
      int ov = cfoValue[i]-0x30 + (i<=0?0:(cfoValue[i-1]-0x30)*10) + (i<=1?0:(cfoValue[i-2]-0x30)*100);
      String o = opeChars[ov];
      cfooValue[ri--] = encodeCfooChar3(o, 3);
      cfooValue[ri--] = encodeCfooChar2(o, 2);
      cfooValue[ri--] = encodeCfooChar1(o, 1);
      cfooValue[ri--] = encodeCfooChar0(o, 0);
    }

    // One extra slot for the '-' when the input was negative.
    char[] result = new char[(negative?cfooSize+1:cfooSize)];

    ri = 0;
    if (negative) result[ri++] = '-';
    for (char cfoo : cfooValue) {
      // cfoo − 0x30 is in 0..9 when opeChars entries hold digit chars, and it selects that digit's
      // mask char.
      result[ri++] = maskChar[cfoo - 0x30];
    }
    
    return new String(result);
  }
  
  /**
   * Inverse of encodeValue for each factor; factors 3 and 11, and any value outside 0..12, fall
   * through unchanged. Integer division keeps the linear cases exact for values encode produced.
   */
  private int decodeValue(int cf, int value) {
    switch (cf) {
      case 0:
        // For encode's value × value, the three case-0 helpers turn the stored value into a
        // double, box it and unbox it to an int.
        value = decodeCase0Int(decodeCase0Box(decodeCase0Double(value))); break;
      case 1:
        // 51 → (51 − 31) / 5 = 4.
        value = (value-31)/5; break;
      case 2:
        // Removes the 7 that encode added to value × value before the case-2 helpers run.
        value = decodeCase2Int(decodeCase2Box(decodeCase2Double(value-7))); break;
      case 4:
        value = (value-1)/9; break;
      case 5:
        // value × value + value + 3 − 3 + 0.25 equals (value + 0.5)², hence the shift and the
        // later −0.5; digit 4 gives 23 → 20.25.
        value = decodeCase5Int(decodeCase5Box(decodeCase5Double(value-3+.25)-.5)); break;
      case 6:
        value = (value-13)/8; break;
      case 7:
        value = (value-11)/6; break;
      case 8:
        // value × value + 2 × value + 1 equals (value + 1)², hence the +1 and the later −1; digit
        // 3 gives 15 → 16.
        value = decodeCase8Int(decodeCase8Box(decodeCase8Double(value+1)-1.)); break;
      case 9:
        // Zero is kept as zero; otherwise 32 → 33 / 11 = 3.
        value = value == 0? 0 : (value+1)/11; break;
      case 10:
        value = (value-9)/7; break;
      case 12:
        value = (value-4)/3; break;
    }
    
    return value;
  }
  
  /**
   * Maps a digit to its stored value for factor cf. encode passes only 0..9, for which the largest
   * result is 99 (case 8 with 9: 81 + 18), so two decimal chars suffice; factors 3 and 11 keep the
   * digit itself.
   */
  private int encodeValue(int cf, int value) {
    // Anything outside 0..10 is stored as 0.
    if (value < 0 || value > 10) return 0;
    
    switch (cf) {
      case 0:
        value = value*value; break;
      case 1:
        value = 5*value+31; break;
      case 2:
        value = value*value+7; break;
      case 4:
        value = 9*value+1; break;
      case 5:
        value = value*value+value+3; break;
      case 6:
        value = 8*value+13; break;
      case 7:
        value = 6*value+11; break;
      case 8:
        value = value*value+2*value; break;
      case 9:
        value = value == 0? 0 : 11*value-1; break;
      case 10:
        value = 7*value+9; break;
      case 12:
        value = 3*value+4; break;
    }
    
    return value;
  }
  
  // Bootstrap for the call sites below: the name is a base-32 id of the target method.
  private static java.lang.Object makeCallSite(java.lang.Object lookup, java.lang.Object name,
                                                    java.lang.Object type) {
    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      // Finds the reflective Method for the id decoded from the name, turns it into a handle with
      // this lookup's access and adapts it to the requested type; a ConstantCallSite keeps that
      // target fixed.
      return new java.lang.invoke.ConstantCallSite(((java.lang.invoke.MethodHandles.Lookup) lookup)
          .unreflect(MethodLookup.findMethod(Integer.valueOf((String) name, 32))).asType((java.lang.invoke.MethodType) type));
    } catch (ClassNotFoundException | IllegalAccessException e) {
      // Checked failures are wrapped so that linking fails with an Error.
      throw new BootstrapMethodError(e);
    }
  }

  /**
   * One cached linking result, value or error, per helper slot; each helper fetches its slot,
   * links on first use and reuses the result afterwards.
   */
  private static final class CallSiteLinker {
    /**
     * 46 slots, one per helper: 0 for charFromKey, 1 for the bootstrap handle, 2..45 for the rest;
     * null means not yet linked.
     */
    static final java.util.concurrent.atomic.AtomicReferenceArray<com.zaldator.fde.OpeCipher.CallSiteLinker> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(46);

    final java.lang.Object value;
    final LinkageError error;

    CallSiteLinker(java.lang.Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * compareAndSet lets only the first result stored in a slot stay, so threads racing to link
     * all return the same instance.
     */
    static com.zaldator.fde.OpeCipher.CallSiteLinker keep(int index, java.lang.Object value, LinkageError error) {
      cells.compareAndSet(index, null, new com.zaldator.fde.OpeCipher.CallSiteLinker(value, error));
      return cells.get(index);
    }

    /**
     * A cached failure is thrown again on every use instead of retrying the link.
     */
    java.lang.Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }

    /**
     * Runs the bootstrap with (lookup, name, type) and accepts its result only if it is a CallSite
     * whose target type equals the requested type in arguments[2].
     */
    static java.lang.Object site(java.lang.invoke.MethodHandle bootstrap, java.lang.Object... arguments) {
      try {
        java.lang.Object site = bootstrap.invokeWithArguments(arguments);
        if (!(site instanceof java.lang.invoke.CallSite)) {
          throw new ClassCastException();
        }
        if (!((java.lang.invoke.CallSite) site).getTarget().type().equals(arguments[2])) {
          throw new java.lang.invoke.WrongMethodTypeException();
        }
        return site;
      } catch (Error e) {
        // Errors pass through as they are; any other Throwable becomes a BootstrapMethodError.
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    /**
     * Runs a bootstrap that takes a Lookup first and passes its result through an identity handle
     * for the class in arguments[2].
     */
    static java.lang.Object constant(java.lang.invoke.MethodHandle bootstrap, java.lang.Object... arguments) {
      try {
        // Fewer than two parameters, or a first parameter other than Lookup, is rejected before
        // the bootstrap runs.
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return java.lang.invoke.MethodHandles.identity((java.lang.Class<?>) arguments[2])
            .invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    /**
     * Converts a reflective exception into the matching LinkageError so it can be cached and
     * rethrown like other link failures.
     */
    static LinkageError failure(java.lang.ReflectiveOperationException reflectionFailure) {
      // A cause that is already a LinkageError is returned as it is.
      if (reflectionFailure.getCause() instanceof LinkageError) {
        return (LinkageError) reflectionFailure.getCause();
      }
      LinkageError error = new IncompatibleClassChangeError(reflectionFailure.getMessage());
      // IllegalAccessException, NoSuchMethodException and NoSuchFieldException are disjoint types,
      // so at most one of these replacements applies; other exceptions stay
      // IncompatibleClassChangeError.
      if (reflectionFailure instanceof java.lang.IllegalAccessException) {
        error = new java.lang.IllegalAccessError(reflectionFailure.getMessage());
      }
      if (reflectionFailure instanceof java.lang.NoSuchMethodException) {
        error = new java.lang.NoSuchMethodError(reflectionFailure.getMessage());
      }
      if (reflectionFailure instanceof java.lang.NoSuchFieldException) {
        error = new java.lang.NoSuchFieldError(reflectionFailure.getMessage());
      }
      // The cause is kept, or the reflective exception itself when it has none.
      error.initCause(reflectionFailure.getCause() == null ? reflectionFailure : reflectionFailure.getCause());
      return error;
    }

    /**
     * Generic erasure turns the cast into a no-op, so any Throwable leaves unchanged and
     * unchecked; the return type lets callers write "throw pass(t)".
     */
    static <T extends Throwable> java.lang.RuntimeException pass(java.lang.Throwable throwable) throws T {
      throw (T) throwable;
    }
  }

  /**
   * Slot 34, (Object)→int; the last of the three case-0 helpers in decodeValue. Like every helper
   * below, it reads its slot, links once through the shared bootstrap handle and then invokes the
   * cached call site's target.
   */
  private static int decodeCase0Int(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(34);
    // A failed link is cached too, so later calls rethrow the same LinkageError.
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(34,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", intType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(34, null, t);
      }
    }
    try {
      // invokeExact needs the static types at the call to match the target exactly, which is why
      // the result is cast to int and the argument stays typed as Object.
      return (int) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      // Exceptions from the target reach the caller unchanged through pass.
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 35, (double)→Double; boxes the case-0 double for decodeCase0Int.
   */
  private static java.lang.Double decodeCase0Box(double arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(35);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(35,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "",
                boxedDoubleType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(35, null, t);
      }
    }
    try {
      return (java.lang.Double) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Type (double)→Double shared by the three boxing helpers.
   */
  private static java.lang.invoke.MethodType boxedDoubleType() {
    return java.lang.invoke.MethodType.methodType(java.lang.Double.class, double.class);
  }

  /**
   * Slot 36, (double)→double; first step of case 0, given the raw stored value.
   */
  private static double decodeCase0Double(double arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(36);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(36,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", doubleType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(36, null, t);
      }
    }
    try {
      return (double) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Type (double)→double shared by the three double helpers.
   */
  private static java.lang.invoke.MethodType doubleType() {
    return java.lang.invoke.MethodType.methodType(double.class, double.class);
  }

  /**
   * Slot 37, (Object)→int; last step of case 2.
   */
  private static int decodeCase2Int(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(37);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(37,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", intType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(37, null, t);
      }
    }
    try {
      return (int) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 38, (double)→Double; boxing step of case 2.
   */
  private static java.lang.Double decodeCase2Box(double arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(38);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(38,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "",
                boxedDoubleType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(38, null, t);
      }
    }
    try {
      return (java.lang.Double) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 39, (double)→double; first step of case 2, given the value minus 7.
   */
  private static double decodeCase2Double(double arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(39);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(39,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", doubleType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(39, null, t);
      }
    }
    try {
      return (double) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 40, (Object)→int; last step of case 5.
   */
  private static int decodeCase5Int(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(40);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(40,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", intType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(40, null, t);
      }
    }
    try {
      return (int) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 41, (double)→Double; boxing step of case 5, given the first step's result minus 0.5.
   */
  private static java.lang.Double decodeCase5Box(double arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(41);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(41,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "",
                boxedDoubleType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(41, null, t);
      }
    }
    try {
      return (java.lang.Double) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 42, (double)→double; first step of case 5, given the value − 3 + 0.25.
   */
  private static double decodeCase5Double(double arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(42);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(42,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", doubleType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(42, null, t);
      }
    }
    try {
      return (double) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 43, (Object)→int; last step of case 8.
   */
  private static int decodeCase8Int(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(43);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(43,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", intType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(43, null, t);
      }
    }
    try {
      return (int) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 44, (double)→Double; boxing step of case 8, given the first step's result minus 1.
   */
  private static java.lang.Double decodeCase8Box(double arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(44);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(44,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "",
                boxedDoubleType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(44, null, t);
      }
    }
    try {
      return (java.lang.Double) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 45, (double)→double; first step of case 8, given the value plus 1.
   */
  private static double decodeCase8Double(double arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(45);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(45,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", doubleType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(45, null, t);
      }
    }
    try {
      return (double) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 0, (Object, int)→char; init takes each calcFactor from its result mod 13, for indices
   * calcIv..calcIv + 35.
   */
  private static char charFromKey(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(0);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(0,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(0, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 1 holds the static method handle of this class, of bootstrapType, that every other helper
   * passes to site; every helper therefore depends on this slot linking first.
   */
  private static java.lang.invoke.MethodHandle bootstrapHandle() {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(1);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(1,
            java.lang.invoke.MethodHandles.lookup().findStatic(com.zaldator.fde.OpeCipher.class,
                "",
                bootstrapType()),
            null);
      } catch (java.lang.ReflectiveOperationException e) {
        // Reflective lookup failures are converted to LinkageErrors and cached like other link
        // failures.
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(1, null, com.zaldator.fde.OpeCipher.CallSiteLinker.failure(e));
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(1, null, t);
      }
    }
    return (java.lang.invoke.MethodHandle) linker.get();
  }

  /**
   * (Object, Object, Object)→Object, the same shape as makeCallSite.
   */
  private static java.lang.invoke.MethodType bootstrapType() {
    return java.lang.invoke.MethodType.methodType(java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class);
  }

  /**
   * Type (Object, int)→char used by every helper that reads a char at an index.
   */
  private static java.lang.invoke.MethodType charType() {
    return java.lang.invoke.MethodType.methodType(char.class, java.lang.Object.class, int.class);
  }

  /**
   * Slot 2, (Object)→String; produces the text that charFromKey reads the calc factors from.
   */
  private static java.lang.String keyText(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(2);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(2,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", stringType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(2, null, t);
      }
    }
    try {
      return (java.lang.String) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Type (Object)→String used by the two key-text helpers.
   */
  private static java.lang.invoke.MethodType stringType() {
    return java.lang.invoke.MethodType.methodType(java.lang.String.class, java.lang.Object.class);
  }

  /**
   * Slot 3, (Object, int)→char; init turns its result into a maskFactor weight for indices
   * maskIv..maskIv + 9.
   */
  private static char maskFactorChar(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(3);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(3,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(3, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 4, (Object)→String; produces the text the mask weights are read from.
   */
  private static java.lang.String maskKeyText(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(4);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(4,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", stringType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(4, null, t);
      }
    }
    try {
      return (java.lang.String) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 5, (Object)→int; init subtracts the starting maskPre from its result to get keepMask.
   */
  private static int keepMaskValue(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(5);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(5,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", intType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(5, null, t);
      }
    }
    try {
      return (int) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Type (Object)→int shared by every helper that returns an int from one object.
   */
  private static java.lang.invoke.MethodType intType() {
    return java.lang.invoke.MethodType.methodType(int.class, java.lang.Object.class);
  }

  /**
   * Slot 6, (Object, int)→char; called once per digit with the current maskPre, and its result
   * must be below 128 to index rmChar.
   */
  private static char maskCharValue(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(6);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(6,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(6, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 7, (int, int)→int; init calls it with 1 and a digit's share of keepMask to get the next
   * increase of maskPre.
   */
  private static int scaledMaskStep(int arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(7);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(7,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", intPairType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(7, null, t);
      }
    }
    try {
      return (int) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Type (int, int)→int shared by scaledMaskStep and checkFactorStep.
   */
  private static java.lang.invoke.MethodType intPairType() {
    return java.lang.invoke.MethodType.methodType(int.class, int.class, int.class);
  }

  /**
   * Slot 8, (Object)→boolean; a true result makes decode return src as it is.
   */
  private static boolean isEmptySrc(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(8);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(8,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", booleanType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(8, null, t);
      }
    }
    try {
      return (boolean) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Type (Object)→boolean shared by the two emptiness checks.
   */
  private static java.lang.invoke.MethodType booleanType() {
    return java.lang.invoke.MethodType.methodType(boolean.class, java.lang.Object.class);
  }

  /**
   * Slot 9, (Object, int)→char; decode compares the char it returns for index 0 with '-'.
   */
  private static char decodeFirstChar(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(9);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(9,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(9, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 10, (Object)→int; a result of 1 with a leading '-' makes decode return src unchanged.
   */
  private static int decodeSrcLength(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(10);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(10,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", intType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(10, null, t);
      }
    }
    try {
      return (int) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 11, (Object)→int; the exclusive upper bound of decode's masked-character loop.
   */
  private static int decodeSrcBound(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(11);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(11,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", intType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(11, null, t);
      }
    }
    try {
      return (int) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 12, (Object, int)→char; the returned char indexes rmChar, so it must be below 128.
   */
  private static char decodeSrcCharAt(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(12);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(12,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(12, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 13, (Object, int)→char; called with index 2 of a ropeChars entry, filling the rightmost
   * slot of each group in the first reverse round.
   */
  private static char decodeCfoAt2(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(13);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(13,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(13, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 14, (Object, int)→char; index 1 of the entry, the middle slot of each group in the first
   * reverse round.
   */
  private static char decodeCfoAt1(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(14);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(14,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(14, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 15, (Object, int)→char; index 0 of the entry, the leftmost slot of each group in the
   * first reverse round.
   */
  private static char decodeCfoAt0(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(15);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(15,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(15, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 16, (Object, int)→char; index 2 of the entry in the second reverse round, which fills
   * cfValue.
   */
  private static char decodeCfAt2(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(16);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(16,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(16, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 17, (Object, int)→char; index 1 of the entry in the second reverse round.
   */
  private static char decodeCfAt1(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(17);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(17,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(17, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 18, (Object, int)→char; index 0 of the entry in the second reverse round.
   */
  private static char decodeCfAt0(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(18);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(18,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(18, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 19, (Object)→boolean; a true result makes encode return src as it is.
   */
  private static boolean isEmptyInput(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(19);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(19,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", booleanType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(19, null, t);
      }
    }
    try {
      return (boolean) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 20, (Object, int)→char; encode compares the char it returns for index 0 with '-'.
   */
  private static char encodeFirstChar(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(20);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(20,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(20, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 21, (Object)→int; a result of 1 with a leading '-' makes encode return src unchanged.
   */
  private static int encodeSrcLength(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(21);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(21,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", intType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(21, null, t);
      }
    }
    try {
      return (int) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 22, (Object)→int; encode starts reading one position before its result.
   */
  private static int encodeLastIndex(java.lang.Object arg) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(22);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(22,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", intType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(22, null, t);
      }
    }
    try {
      return (int) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 23, (Object, int)→char; the char at the current read position, which must be '0'..'9' to
   * count as a digit.
   */
  private static char encodeCharAt(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(23);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(23,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(23, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 24, (Object, int)→char; the char one step further left, read only after a non-digit was
   * skipped.
   */
  private static char encodeCharAtPrev(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(24);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(24,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(24, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 25, (int, int)→int; encode multiplies the running check by its result for (3, value)
   * before reducing mod 8192.
   */
  private static int checkFactorStep(int arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(25);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(25,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", intPairType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(25, null, t);
      }
    }
    try {
      return (int) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 26, (Object, int)→char; index 3 of an opeChars entry, the rightmost of the four chars per
   * group in the first round.
   */
  private static char encodeCfoChar3(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(26);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(26,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(26, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 27, (Object, int)→char; index 2 of the entry in the first round.
   */
  private static char encodeCfoChar2(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(27);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(27,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(27, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 28, (Object, int)→char; index 1 of the entry in the first round.
   */
  private static char encodeCfoChar1(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(28);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(28,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(28, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 29, (Object, int)→char; index 0 of the entry, the leftmost char per group in the first
   * round.
   */
  private static char encodeCfoChar0(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(29);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(29,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(29, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 30, (Object, int)→char; index 3 of the entry in the second round, which fills cfooValue.
   */
  private static char encodeCfooChar3(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(30);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(30,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(30, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 31, (Object, int)→char; index 2 of the entry in the second round.
   */
  private static char encodeCfooChar2(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(31);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(31,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(31, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 32, (Object, int)→char; index 1 of the entry in the second round.
   */
  private static char encodeCfooChar1(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(32);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(32,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(32, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  /**
   * Slot 33, (Object, int)→char; index 0 of the entry in the second round, the leftmost of each
   * four.
   */
  private static char encodeCfooChar0(java.lang.Object arg, int arg1) {
    com.zaldator.fde.OpeCipher.CallSiteLinker linker = com.zaldator.fde.OpeCipher.CallSiteLinker.cells.get(33);
    if (linker == null) {
      try {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(33,
            com.zaldator.fde.OpeCipher.CallSiteLinker.site(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", charType()),
            null);
      } catch (LinkageError t) {
        linker = com.zaldator.fde.OpeCipher.CallSiteLinker.keep(33, null, t);
      }
    }
    try {
      return (char) ((java.lang.invoke.CallSite) linker.get()).getTarget().invokeExact(arg, arg1);
    } catch (java.lang.Throwable throwable) {
      throw com.zaldator.fde.OpeCipher.CallSiteLinker.<java.lang.RuntimeException>pass(throwable);
    }
  }

  private static final String charStrs;

  static {
    char[] keyChars = "".toCharArray();
    keyChars[11] ^= 0xff9;
    charStrs = PcInfo$PcInfo.decrypt(keyChars, (short)16487, (short)0,
            (short)2).intern();
  }
}
