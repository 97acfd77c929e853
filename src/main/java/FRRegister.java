import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class FRRegister extends JFrame {
    KoneksiDB koneksi;
    NumberFormat moneyformat;
    GlobalFunction gf=new GlobalFunction();
    
    /** Creates new form FRRegister */
    public FRRegister() {
        moneyformat = NumberFormat.getNumberInstance();
        UIManager.put("Button.defaultButtonFollowsFocus", Boolean.TRUE);
        initComponents();
        tsernum.setText("");
        
        this.getRootPane().setDefaultButton(jButton1);
        
        koneksi=new KoneksiDB();
        
        tsernum.setText(gf.getServerNumber());
    }
 
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        tserial = new JTextField();
        jScrollPane2 = new JScrollPane();
        tsernum = new JTextArea();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Register Software");
        setResizable(false);

        jLabel1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Server Number");

        jLabel2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Serial Number");

        jButton1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton1.setMnemonic('O');
        jButton1.setText("OK");
        jButton1.setDoubleBuffered(true);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButton1KeyPressed(evt);
            }
        });

        jButton2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton2.setText("Batal");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        tserial.setFont(new Font("Arial", 0, 12)); // NOI18N
        tserial.setHorizontalAlignment(SwingConstants.CENTER);
        tserial.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tserialActionPerformed(evt);
            }
        });

        tsernum.setColumns(20);
        tsernum.setEditable(false);
        tsernum.setRows(5);
        tsernum.setWrapStyleWord(true);
        jScrollPane2.setViewportView(tsernum);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(132, 32767)
                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                .addGap(67, 67, 67)
                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(115, 115, 115))
            .addComponent(jLabel1, GroupLayout.Alignment.TRAILING, -1, 517, 32767)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel2, -1, 507, 32767)
                .addContainerGap())
            .addComponent(tserial, -1, 517, 32767)
            .addComponent(jScrollPane2, -1, 517, 32767)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel2)
                .addGap(1, 1, 1)
                .addComponent(tserial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton2)
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(20, 32767))
        );

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-533)/2, (screenSize.height-217)/2, 533, 217);
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jButton1KeyPressed
    }//GEN-LAST:event_jButton1KeyPressed

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        tsernum.setEditable(true);
        
        String sernum=tsernum.getText()+"kasiroutlet";
        String hash=gf.HashMD5(sernum);

        if (tserial.getText().compareToIgnoreCase(hash)==0)
        {
            String st="INSERT INTO jreg VALUES ('"+tsernum.getText()+"','"+tserial.getText().toUpperCase()+"')";
            koneksi.RunSQL(st);
            JOptionPane.showMessageDialog(new JFrame(),"Data Tersimpan, Terimakasih telah menggunakan software kami" );
        }
        else
        {
            JOptionPane.showMessageDialog(new JFrame(),"Serial Number Salah " );
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void tserialActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tserialActionPerformed
    }//GEN-LAST:event_tserialActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new FRLogin().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane2;
    private JTextField tserial;
    private JTextArea tsernum;
    // End of variables declaration//GEN-END:variables
    
}
