/*
 * Shows an HTML string in a read-only internal frame with Save, Print and Tutup buttons along the
 * bottom. The constructor swaps gf.ufont for gf.fontview before display. Printing swaps them back
 * temporarily, so the printed HTML carries gf.ufont, and then restores the shown text. Save writes
 * the pane's current HTML to a file whose name is forced to end in .xls, and Tutup disposes the
 * frame.
 */
import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.text.html.HTMLEditorKit;

public class WebBrowser extends JInternalFrame
{
    // === Necessary Variables to Create the Browser Window
    public JPanel address_panel;  
    public JPanel window_panel;
    
    public JLabel address_label;     
    public JTextField address_tf;     
    
    public JEditorPane window_pane;
    public JScrollPane window_scroll;
    public GlobalFunction gf;
    
    public JButton address_b,address_p,btutup;   
    HTMLEditorKit kit = new HTMLEditorKit();

    /**
     * PrintMe is an inner class so it can read this frame's window_pane and gf; this single
     * instance serves as the Print button's listener.
     */
    private PrintMe print = new PrintMe();
    
    public WebBrowser(String isinya, GlobalFunction mygf) throws IOException
    {
        // These arguments make the frame resizable, closable, maximizable and iconifiable;
        // setTitle later replaces the title.
        super("Document testing", true, true, true, true);

        gf=mygf;
        
        // === Constructor
        address_label = new JLabel(" address: ",SwingConstants.CENTER);
        address_tf = new JTextField("");
        address_b = new JButton("Save");    
        address_p = new JButton("Print");    
        btutup = new JButton("Tutup");

        address_p.addActionListener(print);
        // actionPerformed cannot throw checked exceptions, so an IOException from saving is logged
        // at SEVERE and the frame stays open.
        address_b.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt)
                        {
                           try {
                               SaveActionPerform(evt);
                           } catch (IOException ex) {
                               Logger.getLogger(WebBrowser.class.getName()).log(Level.SEVERE, null, ex);
                           }
                        }
                });

        btutup.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt)
                        {
                           try {
                               TutupActionPerform(evt);
                           } catch (IOException ex) {
                               Logger.getLogger(WebBrowser.class.getName()).log(Level.SEVERE, null, ex);
                           }
                        }
                });

        
        window_pane = new JEditorPane("text/html", "");
        window_pane.setEditable(false);

        // replaceAll reads gf.ufont as a regular expression, while PrintMe swaps back with a
        // literal replace. gf must be non-null here, and this step must come before setText so the
        // pane shows the substituted markup.
        isinya=isinya.replaceAll(gf.ufont, gf.fontview);
        window_pane.setText(isinya);

        address_panel = new JPanel(new FlowLayout());
        window_panel = new JPanel(new BorderLayout());
        
        address_panel.add(address_b);
        address_panel.add(address_p);
        address_panel.add(btutup);
        address_panel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

        // The buttons sit in the SOUTH region and the scrollable pane fills the CENTER.
        window_scroll = new JScrollPane(window_pane);
        window_panel.add(window_scroll);

        Container pane = getContentPane();
        pane.setLayout(new BorderLayout()); 
        pane.add(address_panel, BorderLayout.SOUTH);
        pane.add(window_panel, BorderLayout.CENTER);

        this.setTitle("Preview Data");
        this.setSize(800, 600);
        this.setVisible(true);
        // DISPOSE_ON_CLOSE makes the frame's own close control dispose it, as Tutup does.
        this.setDefaultCloseOperation(WebBrowser.DISPOSE_ON_CLOSE);
    }
    
    public void TutupActionPerform(ActionEvent evt) throws IOException
        {
            this.dispose();
        }
    /**
     * Disposes the frame and discards any Throwable that dispose raises.
     */
    private void formInternalFrameClosed(InternalFrameEvent evt){
        try {
                this.dispose();    
        } catch (Throwable ex) {
            
        }
        
    }

    public void SaveActionPerform(ActionEvent evt) throws IOException
        {
            String namafile="";
            // namafile stays empty unless the dialog is approved, and the empty check below is
            // what tells a cancel from a save. A chosen name that lacks .xls in any letter case
            // gets .xls appended, so report becomes report.xls.
            JFileChooser jFileChooser1 = new JFileChooser();
            jFileChooser1.setFileFilter(new FilterDialog(".xls","Excel Files"));
            int returnval = jFileChooser1.showSaveDialog(this);
            if(returnval==JFileChooser.APPROVE_OPTION)
            {
               File fl=jFileChooser1.getSelectedFile();
               if (fl.getName().toLowerCase().endsWith(".xls"))
                  namafile=fl.getPath();
               else
                  namafile=fl.getPath() + ".xls";
            }

            if (!namafile.isEmpty())
            {
              File f = new File(namafile);
              // FileWriter creates or truncates the file and writes the pane's HTML in the
              // platform default charset, with gf.fontview still substituted.
              FileWriter fw = new FileWriter(f);
              fw.write(window_pane.getText());
              fw.close();
              JOptionPane.showMessageDialog(new JFrame(), "Data Tersimpan", "Informasi", JOptionPane.INFORMATION_MESSAGE);
            }
              else
            {
            JOptionPane.showMessageDialog(new JFrame(), "Batal Menyimpan", "Informasi", JOptionPane.INFORMATION_MESSAGE);
            }
        }


    // === Prints the file to paper
    public class PrintMe implements ActionListener
    {
        public void actionPerformed(ActionEvent ae)
        {
             // The displayed text is kept so it can be put back after printing.
             String isinya = window_pane.getText();
             String isinyaganti = isinya.replace(gf.fontview, gf.ufont);
             window_pane.setText(isinyaganti);

            try
            {
                // Prints with no header or footer, shows the print dialog, uses the default
                // service and attributes, and runs interactively. A PrinterException is logged,
                // and the text is still restored afterwards.
                window_pane.print(null,null,true,null,null,true);
            } catch (PrinterException ex)
            {
                Logger.getLogger(WebBrowser.class.getName()).log(Level.SEVERE, null, ex);
            }

            window_pane.setText(isinya);
        }
     

    }

   
}
