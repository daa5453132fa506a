/*
 * Splits sequence render info on spaces and draws the N-terminus, one circle per residue in rows
 * of ten joined by lines within a row, then the C-terminus after the last circle.
 */
package com.ixviria.proteax;

import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Draws sequence render info (":BCF_SEQ N-terminus residue ... C-terminus") as a chain of named
 * circles, 10 residues a row.
 */
public class ProteinRenderer
{
    private static final int SIZE = 30, STEP = 45, ROW = 50, PER_ROW = 10;

    public void render(Graphics g, String render_info)
    {
        String[] items = render_info.split(" ");
        FontMetrics fm = g.getFontMetrics();
        int shift = (fm.getAscent() - fm.getDescent()) / 2;
        int left = 15 + fm.stringWidth(items[1]);
        int x = 0, y = 0;
        g.drawString(items[1], 10, 30 + shift);
        // Residue i lands in column i % 10 and row i / 10, so i = 12 sits at x = left + 90, y =
        // 80.
        for( int i = 0; i < items.length - 3; i++ )
        {
            x = left + i % PER_ROW * STEP;
            y = 30 + i / PER_ROW * ROW;
            if( i % PER_ROW > 0 )
                g.drawLine(x - STEP + SIZE, y, x, y);
            g.drawOval(x, y - SIZE / 2, SIZE, SIZE);
            g.drawString(items[i + 2], x + (SIZE - fm.stringWidth(items[i + 2])) / 2, y + shift);
        }
        g.drawString(items[items.length - 1], x + SIZE + 5, y + shift);
    }
}
