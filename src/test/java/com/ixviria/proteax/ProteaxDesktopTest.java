/*
 * Checks the native-backed wrapper and both renderers: id writes an entry with single-letter
 * residues unbracketed, each bad entry's library message becomes the exception text, and drawings
 * are checked by scanning image rows for any non-zero pixel.
 */
package com.ixviria.proteax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class ProteaxDesktopTest
{
    private static final String ENTRY = "H-ASD[Gla]YF-OH";
    private ProteaxDesktop proteax = new ProteaxDesktop();

    @Test
    public void idWritesTheEntryAgain() throws Exception
    {
        assertEquals(ENTRY, proteax.id("H-[A]SD[Gla]YF-OH"));
    }

    @Test
    public void badEntriesThrowTheLibraryMessage()
    {
        String[][] cases = {
            { "", "Expected N-terminus-residues-C-terminus in ''" },
            { "H-ASD", "Expected N-terminus-residues-C-terminus in 'H-ASD'" },
            { "H-AXB-OH", "Unknown residue code 'X'" },
            { "H-A[Gla-OH", "Missing ']' in 'H-A[Gla-OH'" },
            { "H-A[]-OH", "Empty residue name [] in 'H-A[]-OH'" },
            { "H--OH", "No residues in 'H--OH'" } };
        for( String[] c : cases )
        {
            try
            {
                proteax.id(c[0]);
                // Reached only if no exception was thrown; fail throws an AssertionError, which is
                // an Error and so is not caught below.
                fail(c[0]);
            }
            catch(Exception e)
            {
                assertEquals(c[1], e.getMessage());
            }
        }
    }

    @Test
    public void sequenceStartsANewRowAfterTenResidues() throws Exception
    {
        BufferedImage image = image();
        new ProteinRenderer().render(image.getGraphics(), proteax.seq_render_info(ENTRY));
        // ENTRY has six residues, so everything stays in the first row, with circles spanning y 15
        // to 45, and rows 60 up to 480 must stay empty.
        assertTrue(drawn(image, 0, 60) && !drawn(image, 60, 480));
        image = image();
        // Thirteen residues push three circles into a second row centred at y = 80, inside rows 60
        // to 110.
        new ProteinRenderer().render(image.getGraphics(), proteax.seq_render_info("H-GGGGGGGGGGGGA-NH2"));
        assertTrue(drawn(image, 60, 110));
    }

    @Test
    public void moleculeIsDrawnAndBadRecordsThrow() throws Exception
    {
        BufferedImage image = image();
        new MoleculeRenderer().render(image.getGraphics(), 1.0, proteax.mol_render_info(ENTRY));
        assertTrue(drawn(image, 0, 480));
        try
        {
            // This record has three fields, fails the four-field check and is rejected.
            new MoleculeRenderer().render(image.getGraphics(), 1.0, ":BCF_MOL\nA 1 2");
            fail();
        }
        catch(Exception e)
        {
            assertEquals("Unreadable molecule record: A 1 2", e.getMessage());
        }
    }

    // A transparent image: whatever is drawn on it, in the default white, shows as non-zero pixels.
    private static BufferedImage image()
    {
        return new BufferedImage(640, 480, BufferedImage.TYPE_INT_ARGB);
    }

    // Whether anything is drawn in rows y0 to y1.
    private static boolean drawn(BufferedImage image, int y0, int y1)
    {
        for( int y = y0; y < y1; y++ )
            for( int x = 0; x < image.getWidth(); x++ )
                if( image.getRGB(x, y) != 0 )
                    return true;
        return false;
    }
}
