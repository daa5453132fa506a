/*
 * Builds a Swing window where the user types PLN text, picks Sequence or Molecule, and clicks a
 * button to draw the result. The button handler asks ProteaxDesktop for a render-info string,
 * stores it in render_info, and repaints the display panel. The nested RenderPanel reads that same
 * field when it paints and picks the sequence or molecule renderer from the string's first eight
 * characters. Failures while building the string show a dialog. Failures while painting are drawn
 * in red inside the panel.
 */
import com.ixviria.proteax.MoleculeRenderer;
import com.ixviria.proteax.ProteaxDesktop;
import com.ixviria.proteax.ProteinRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class TestApp
{
    private JFrame mainWindow;
    private JTextField entryEdit;
    private JRadioButton sequenceOption;
    private JRadioButton moleculeOption;
    private JPanel displayPanel;
    private ProteaxDesktop proteax = new ProteaxDesktop();
    /**
     * Latest render string, written by onUpdateClicked and read by RenderPanel.paintComponent; an
     * empty value means nothing is drawn.
     */
    private String render_info;

    public TestApp()
    {
        // Starting empty makes the first paint return right after clearing the background.
        render_info = "";
    }

    private void createAndShowGUI()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel,BoxLayout.PAGE_AXIS));

        JPanel panel1 = new JPanel();
        panel1.setLayout(new BoxLayout(panel1,BoxLayout.PAGE_AXIS));

        panel1.add(new JLabel("PLN protein entry"));
        entryEdit = new JTextField("H-ASD[Gla]YF-OH");
        panel1.add(entryEdit);
        JButton button = new JButton("Update display");
        button.setEnabled(true);
        button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onUpdateClicked();
            }
        });
        panel1.add(button);
        // The group keeps the two options exclusive, and Sequence starts selected, so one of the
        // two branches in onUpdateClicked runs on every click.
        ButtonGroup bg = new ButtonGroup();
        sequenceOption = new JRadioButton("Sequence");
        moleculeOption = new JRadioButton("Molecule");
        sequenceOption.setSelected(true);
        bg.add(sequenceOption);
        panel1.add(sequenceOption);
        bg.add(moleculeOption);
        panel1.add(moleculeOption);
        panel.add(panel1);

        displayPanel = new JPanel();
        displayPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        // Declared locally so paintComponent reads the enclosing instance's render_info at paint
        // time rather than a copy.
        class RenderPanel extends JPanel
        {
            private ProteinRenderer seqRenderer = new ProteinRenderer();
            private MoleculeRenderer molRenderer = new MoleculeRenderer();
            private Font seqFont = new Font("Courier",Font.PLAIN,12);
            private Font molFont = new Font("Arial",Font.PLAIN,10);

            public void paintComponent(Graphics g)
            {
                super.paintComponent(g);

                if( render_info.length() == 0 )
                    return;

                try
                {
                    // A string that matches neither prefix leaves the panel blank; one shorter
                    // than eight characters makes substring throw, which the catch below turns
                    // into an on-screen message.
                    if( render_info.substring(0, 8).equals(":BCF_SEQ") )
                    {
                        g.setFont(seqFont);
                        seqRenderer.render(g, render_info);
                    }
                    if( render_info.substring(0, 8).equals(":BCF_MOL") )
                    {
                        g.setFont(molFont);
                        molRenderer.render(g, 1.0, render_info);
                    }
                }
                catch(Exception e)
                {
                    // Repaints the background to wipe any partial drawing before writing the error
                    // at (10,10), falling back to toString when the exception has no message.
                    super.paintComponent(g);
                    g.setColor(Color.red);
                    g.drawString(e.getMessage() != null ? e.getMessage() : e.toString(), 10, 10);
                }
            }
        }
        RenderPanel rp = new RenderPanel();
        rp.setBackground(Color.white);
        // The 640x480 minimum and preferred size fix the initial window size after pack, while the
        // large maximum lets the panel grow.
        rp.setPreferredSize(new Dimension(640,480));
        rp.setMinimumSize(new Dimension(640,480));
        rp.setMaximumSize(new Dimension(Short.MAX_VALUE,Short.MAX_VALUE));
        rp.setAlignmentX(RenderPanel.LEFT_ALIGNMENT);
        displayPanel.add(rp);
        panel.add(displayPanel);

        mainWindow = new JFrame("Proteax 1.3 - 2.0 Java API test application");
        mainWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        mainWindow.getContentPane().add(panel);
        mainWindow.pack();
        mainWindow.setLocationRelativeTo(null);
        mainWindow.setVisible(true);
    }

    private void onUpdateClicked()
    {
        try
        {
            // Any exception from id or from the render-info calls skips the assignment and the
            // repaint, so the previous picture stays on screen.
            proteax.id(entryEdit.getText());
            if( sequenceOption.isSelected() )
                render_info = proteax.seq_render_info(entryEdit.getText());
            if( moleculeOption.isSelected() )
                render_info = proteax.mol_render_info(entryEdit.getText());
            // Repainting the bordered container also repaints the RenderPanel inside it with the
            // new render_info.
            displayPanel.repaint();
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Unable to create render info from the entered PLN text:\n\n" + e.getMessage(), "Error rendering PLN entry", JOptionPane.ERROR_MESSAGE);
        }
    }

    public static void main(String[] args) throws Exception
    {
        // Builds the window on the event dispatch thread, where the button handler and paint code
        // also run, so render_info is only touched from that thread.
        SwingUtilities.invokeLater(new Runnable()
        {
           public void run()
           {
               (new TestApp()).createAndShowGUI();
           }
         });
    }
}
