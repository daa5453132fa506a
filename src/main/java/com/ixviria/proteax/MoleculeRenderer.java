package com.ixviria.proteax;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws molecule render info: ":BCF_MOL", then one record a line, "A x y label" for an atom and
 * "B i j order" for a bond between atoms i and j, counted from 0.
 */
public class MoleculeRenderer
{
    public void render(Graphics g, double scale, String render_info) throws Exception
    {
        List<double[]> atoms = new ArrayList<double[]>();
        List<String> labels = new ArrayList<String>();
        List<int[]> bonds = new ArrayList<int[]>();
        String[] lines = render_info.split("\n");
        for( int i = 1; i < lines.length; i++ )
        {
            String[] record = lines[i].split(" ", 4);
            if( record.length == 4 && record[0].equals("A") )
            {
                atoms.add(new double[] { Double.parseDouble(record[1]) * scale, Double.parseDouble(record[2]) * scale });
                labels.add(record[3]);
            }
            else if( record.length == 4 && record[0].equals("B") )
                bonds.add(new int[] { Integer.parseInt(record[1]), Integer.parseInt(record[2]), Integer.parseInt(record[3]) });
            else
                throw new Exception("Unreadable molecule record: " + lines[i]);
        }

        // A bond of order n is drawn as n parallel lines, 3 pixels apart.
        for( int[] bond : bonds )
        {
            double[] a = atoms.get(bond[0]), b = atoms.get(bond[1]);
            double dx = b[0] - a[0], dy = b[1] - a[1], len = Math.hypot(dx, dy);
            for( int k = 1 - bond[2]; k < bond[2]; k += 2 )
            {
                double o = k * 1.5 / len;
                g.drawLine((int)(a[0] - dy * o), (int)(a[1] + dx * o), (int)(b[0] - dy * o), (int)(b[1] + dx * o));
            }
        }

        // Labels go over a white patch that hides the bond ends; carbon atoms stay unlabelled.
        FontMetrics fm = g.getFontMetrics();
        Color color = g.getColor();
        for( int i = 0; i < atoms.size(); i++ )
        {
            String label = labels.get(i);
            if( label.equals("C") )
                continue;
            int w = fm.stringWidth(label), x = (int)atoms.get(i)[0], y = (int)atoms.get(i)[1];
            g.setColor(Color.white);
            g.fillRect(x - w / 2 - 1, y - fm.getAscent() / 2, w + 2, fm.getAscent());
            g.setColor(color);
            g.drawString(label, x - w / 2, y + (fm.getAscent() - fm.getDescent()) / 2);
        }
    }
}
