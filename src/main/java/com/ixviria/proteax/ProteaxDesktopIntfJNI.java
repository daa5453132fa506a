/*
 * Declares the Java side of a native library reached through JNI, so every method body lives in
 * native code. All but the two constant getters are static synchronized, which locks the class
 * object and lets only one of them run at a time across all threads. Calling any of them before a
 * native implementation is linked raises UnsatisfiedLinkError.
 */
package com.ixviria.proteax;

/**
 * Package-private, so only classes in com.ixviria.proteax can call these natives directly.
 */
class ProteaxDesktopIntfJNI {
  /**
   * Unlike the rest, these two getters are not synchronized, so reading the int codes never waits
   * behind a running library call.
   */
  public final static native int RETURN_CODE_ERROR_get();
  public final static native int RETURN_CODE_SUCCESS_get();
  public final static native synchronized int libPrtxDsk_set_local_proteax_env(String jarg1);
  public final static native synchronized String libPrtxDsk_version_string();
  public final static native synchronized String libPrtxDsk_latest_error_message();
  public final static native synchronized void libPrtxDsk_reset();
  public final static native synchronized int libPrtxDsk_set_db_filename(String jarg1, boolean jarg2);
  public final static native synchronized int libPrtxDsk_set_license_filename(String jarg1);
  /**
   * Java passes strings and primitives by value, so array parameters like these are the only route
   * for native code to hand back values besides the int return.
   */
  public final static native synchronized int libPrtxDsk_unary_protein_func(String jarg1, int jarg2, String jarg3, String[] jarg4, int[] jarg5);
  public final static native synchronized int libPrtxDsk_protein_mw(String jarg1, int jarg2, double[] jarg3);
  public final static native synchronized int libPrtxDsk_binary_protein_func(String jarg1, String jarg2, int jarg3, String jarg4, String[] jarg5, int[] jarg6);
  public final static native synchronized int libPrtxDsk_fingerprint_distance(String jarg1, String jarg2, int jarg3, double[] jarg4);
  public final static native synchronized int libPrtxDsk_unary_formula_func(String jarg1, int jarg2, double[] jarg3);
  public final static native synchronized int libPrtxDsk_binary_formula_func(String jarg1, String jarg2, int jarg3, char jarg4, String[] jarg5, int[] jarg6);
  public final static native synchronized int libPrtxDsk_formula_element_count(String jarg1, String jarg2, int[] jarg3);
  public final static native synchronized int libPrtxDsk_transform_modification_structure(String jarg1, String jarg2, String jarg3, String[] jarg4, int[] jarg5);
  public final static native synchronized int libPrtxDsk_check_modification_data(String jarg1, String jarg2, char jarg3, double[] jarg4, String[] jarg5, double[] jarg6, String[] jarg7);
  /**
   * Each sql_ method takes an int first argument. The class lock covers one call at a time, not a
   * sequence of calls, so another thread can run its own calls in between.
   */
  public final static native synchronized int libPrtxDsk_sql_prepare_statement(int jarg1, String jarg2);
  public final static native synchronized int libPrtxDsk_sql_bindstring(int jarg1, int jarg2, String jarg3);
  public final static native synchronized int libPrtxDsk_sql_binddouble(int jarg1, int jarg2, double jarg3);
  public final static native synchronized int libPrtxDsk_sql_exec_dml(int jarg1);
  public final static native synchronized int libPrtxDsk_sql_exec_select(int jarg1);
  public final static native synchronized int libPrtxDsk_sql_nextrecord(int jarg1, boolean[] jarg2);
  public final static native synchronized int libPrtxDsk_sql_getstring(int jarg1, int jarg2, String[] jarg3, int[] jarg4);
  public final static native synchronized int libPrtxDsk_sql_getdouble(int jarg1, int jarg2, double[] jarg3);
  public final static native synchronized int libPrtxDsk_sql_close_select(int jarg1);
}
