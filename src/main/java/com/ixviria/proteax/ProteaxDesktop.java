package com.ixviria.proteax;

/**
 * Java API of the Proteax desktop library. Each call hands the PLN text to the native library,
 * which does all the parsing.
 */
public class ProteaxDesktop
{
    static
    {
        System.loadLibrary("PrtxDsk");
    }

    public String id(String pln) throws Exception
    {
        return unary_protein_func(pln, "id");
    }

    public String seq_render_info(String pln) throws Exception
    {
        return unary_protein_func(pln, "seq_render_info");
    }

    public String mol_render_info(String pln) throws Exception
    {
        return unary_protein_func(pln, "mol_render_info");
    }

    // A failed call throws the library's latest error message.
    private String unary_protein_func(String pln, String func) throws Exception
    {
        String[] result = new String[1];
        int[] length = new int[1];
        if( ProteaxDesktopIntfJNI.libPrtxDsk_unary_protein_func(pln, 0, func, result, length) != ProteaxDesktopIntfJNI.RETURN_CODE_SUCCESS_get() )
            throw new Exception(ProteaxDesktopIntfJNI.libPrtxDsk_latest_error_message());
        return result[0];
    }
}
