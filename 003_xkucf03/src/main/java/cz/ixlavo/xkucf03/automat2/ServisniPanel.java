/*
 * A Swing window for servicing the vending machine. It shows one table of goods and one of user
 * accounts, and lets the operator set the stock of the selected item, set the balance of the
 * selected account, or create a new account. The window holds no data of its own. nacti takes the
 * goods array and the account store from the owning Automat, and obnov rebuilds both tables from
 * them after every change. The handlers read the fields that nacti sets, so nacti must run before
 * any button is used. Closing the window hands control back to the Automat.
 */
package cz.ixlavo.xkucf03.automat2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

// pro obsluhu automatu
public class ServisniPanel extends JFrame {
    /**
     * The machine window that opened this panel; exitForm shows it again and refreshes it.
     */
    private Automat automat; 
    /**
     * Row data built by obnov, one row per item; only columns 0–2 are filled, matching the three
     * headers.
     */
    Object[][] modelZbozi;
    Object[][] modelUctu;
    /**
     * The same array object as automat.zasobniky.seznamZbozi, assigned by nacti, so setMnozstvi
     * here changes the machine's real stock.
     */
    Zbozi[] seznamZbozi;
    /**
     * Kept as the Ucty object rather than its array, because addUcet replaces ucty.seznam with a
     * new array; reading ucty.seznam each time sees new accounts.
     */
    Ucty ucty;
    /**
     * Only builds the widgets; both tables stay empty until nacti loads the data.
     */
    public ServisniPanel(Automat automat) {
        this.automat=automat;
        initComponents();
        
    }

    /**
     * Builds the fixed layout, wires each button to its handler and sends window closing to
     * exitForm. The tables start with placeholder models that obnov replaces.
     */
    private void initComponents() {
        //GEN-BEGIN:initComponents
        jScrollPane1 = new JScrollPane();
        tabulkaZ = new JTable();
        jScrollPane2 = new JScrollPane();
        tabulkaU = new JTable();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        tlacitkoDoplnitZ = new JButton();
        vstupMnozstvi = new JTextField();
        tlacitkoNastavitZustatek = new JButton();
        jSeparator1 = new JSeparator();
        vstupZustatek = new JTextField();
        jSeparator2 = new JSeparator();
        jLabel3 = new JLabel();
        vstupJmeno = new JTextField();
        vstupPocatecniZustatek = new JTextField();
        vstupCisloUctu = new JTextField();
        vstupPIN = new JTextField();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        tlacitkoZalozit = new JButton();
        displej = new JTextArea();
        // Each component is placed by AbsoluteConstraints(x, y, width, height); a size of -1
        // leaves that dimension at the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());
        
        setTitle("Servisní panel");
        setResizable(false);
        // Closing the window goes through exitForm, which brings the machine window back.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });
        
        // Placeholder 3×3 model shown until the first obnov.
        tabulkaZ.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3"
            }
        ));
        jScrollPane1.setViewportView(tabulkaZ);
        
        getContentPane().add(jScrollPane1, new AbsoluteConstraints(10, 40, 290, 100));
        
        tabulkaU.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane2.setViewportView(tabulkaU);
        
        getContentPane().add(jScrollPane2, new AbsoluteConstraints(330, 40, 330, 100));
        
        jLabel1.setText("Zboží v automatu:");
        getContentPane().add(jLabel1, new AbsoluteConstraints(10, 10, 190, -1));
        
        jLabel2.setText("Uživatelské účty:");
        getContentPane().add(jLabel2, new AbsoluteConstraints(330, 10, 340, -1));
        
        // The handler sets an absolute quantity rather than adding to it, so a value lower than
        // the stock removes items.
        tlacitkoDoplnitZ.setText("Doplnit množství na:");
        tlacitkoDoplnitZ.setToolTipText("Doplní nebo odebere zboží na požadovanou hodnotu");
        tlacitkoDoplnitZ.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoDoplnitZActionPerformed(evt);
            }
        });
        getContentPane().add(tlacitkoDoplnitZ, new AbsoluteConstraints(10, 150, 210, 30));
        
        getContentPane().add(vstupMnozstvi, new AbsoluteConstraints(230, 150, 70, 30));
        
        tlacitkoNastavitZustatek.setText("Nastavit zůstatek na:");
        tlacitkoNastavitZustatek.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoNastavitZustatekActionPerformed(evt);
            }
        });
        getContentPane().add(tlacitkoNastavitZustatek, new AbsoluteConstraints(330, 150, 240, 30));
        
        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        getContentPane().add(jSeparator1, new AbsoluteConstraints(310, 10, 10, 290));
        
        getContentPane().add(vstupZustatek, new AbsoluteConstraints(580, 150, 80, 30));
        
        getContentPane().add(jSeparator2, new AbsoluteConstraints(320, 192, 340, 120));
        
        jLabel3.setText("Založit nový účet?");
        getContentPane().add(jLabel3, new AbsoluteConstraints(330, 200, 330, -1));
        
        // Chains Tab focus through name, opening balance, account number and PIN to the create
        // button, in the order the labels appear.
        vstupJmeno.setNextFocusableComponent(vstupPocatecniZustatek);
        getContentPane().add(vstupJmeno, new AbsoluteConstraints(470, 220, 90, -1));
        
        vstupPocatecniZustatek.setNextFocusableComponent(vstupCisloUctu);
        // Enter in this field calls a handler with an empty body, so it does nothing.
        vstupPocatecniZustatek.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                vstupPocatecniZustatekActionPerformed(evt);
            }
        });
        getContentPane().add(vstupPocatecniZustatek, new AbsoluteConstraints(470, 240, 90, -1));
        
        vstupCisloUctu.setNextFocusableComponent(vstupPIN);
        getContentPane().add(vstupCisloUctu, new AbsoluteConstraints(470, 260, 90, -1));
        
        vstupPIN.setNextFocusableComponent(tlacitkoZalozit);
        getContentPane().add(vstupPIN, new AbsoluteConstraints(470, 280, 90, -1));
        
        jLabel4.setText("Jméno:");
        getContentPane().add(jLabel4, new AbsoluteConstraints(350, 220, 120, -1));
        
        jLabel5.setText("Počáteční zůstatek:");
        getContentPane().add(jLabel5, new AbsoluteConstraints(350, 240, 120, -1));
        
        jLabel6.setText("Číslo účtu:");
        getContentPane().add(jLabel6, new AbsoluteConstraints(350, 260, 120, -1));
        
        jLabel7.setText("PIN:");
        getContentPane().add(jLabel7, new AbsoluteConstraints(350, 280, 120, -1));
        
        tlacitkoZalozit.setText("Založit !");
        tlacitkoZalozit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoZalozitActionPerformed(evt);
            }
        });
        getContentPane().add(tlacitkoZalozit, new AbsoluteConstraints(570, 220, 90, 80));
        
        // Read-only message area; vypisNaDisplej replaces its whole text.
        displej.setEditable(false);
        getContentPane().add(displej, new AbsoluteConstraints(10, 240, 290, 60));
        
        // Sizes the frame to fit the absolutely placed components, since setResizable(false)
        // prevents the user from resizing it.
        pack();
        
        //GEN-END:initComponents
    }

    private void vstupPocatecniZustatekActionPerformed(ActionEvent evt) {
    } 

    /**
     * Every one of the four fields must be non-empty, because matches("") is true only for an
     * empty string; any empty field gives the same message. The balance goes through
     * Integer.decode, which also accepts a sign, "0x" hex and leading-zero octal. For example,
     * "0x10" gives 16 and "010" gives 8. The account number is not checked against existing
     * accounts.
     */
    private void tlacitkoZalozitActionPerformed(ActionEvent evt) {
        if(!vstupJmeno.getText().matches(""))
            if(!vstupCisloUctu.getText().matches(""))
                if(!vstupPIN.getText().matches(""))
                    if(!vstupPocatecniZustatek.getText().matches(""))
                    { 
                        
                        try {
                            // Integer.decode runs while the arguments are evaluated, before
                            // addUcet is called, so bad input adds nothing. The fields are cleared
                            // only on success, which keeps the typed values for correction.
                            ucty.addUcet(vstupJmeno.getText(), vstupCisloUctu.getText(), vstupPIN.getText(), Integer.decode(vstupPocatecniZustatek.getText()));
                            vstupJmeno.setText("");
                            vstupCisloUctu.setText("");
                            vstupPIN.setText("");
                            vstupPocatecniZustatek.setText("");
                        }
                        catch (NumberFormatException e) {
                            vypisNaDisplej("Jako zústatek musíte zadat celé číslo");
                        }
                            
                        // Runs on both success and a number error, so the table always shows the
                        // current account list.
                        obnov();
                            
                    }
                    else vypisNaDisplej("Musíte vyplnit všechny údaje");
                else vypisNaDisplej("Musíte vyplnit všechny údaje");
            else vypisNaDisplej("Musíte vyplnit všechny údaje");
        else vypisNaDisplej("Musíte vyplnit všechny údaje");
    }

    /**
     * Sets the chosen account's balance to an absolute value, with no range check; for example,
     * "-50" stores -50.
     */
    private void tlacitkoNastavitZustatekActionPerformed(ActionEvent evt) {
        if(tabulkaU.getSelectedRow()!=-1) {
            try 
            {
                // The selected row index is used directly as an index into ucty.seznam, which
                // holds because obnov builds the rows in array order.
                ucty.seznam[tabulkaU.getSelectedRow()].setPenize(Integer.decode(vstupZustatek.getText()));
                obnov();
            }
            catch (NumberFormatException e) {
                vypisNaDisplej("Zadejte celé číslo");
            }
        }
        else vypisNaDisplej("Vyberte účet");
    }

    /**
     * Sets the selected item's stock to the entered value.
     */
    private void tlacitkoDoplnitZActionPerformed(ActionEvent evt) {
        if(tabulkaZ.getSelectedRow()!=-1) {
            try
            {
                // The row index equals the array index because obnov lists the items in order. For
                // Susenka, a value of 0 or less also marks the item unavailable.
                seznamZbozi[tabulkaZ.getSelectedRow()].setMnozstvi(Integer.decode(vstupMnozstvi.getText()));
                obnov();
            }
            catch (NumberFormatException e) {
                vypisNaDisplej("Zadejte celé číslo");
            }
        }
        else vypisNaDisplej("Vyberte zboží, které chcete doplnit");
    }

    /** Po zavreni panelu znovu zobrazi automat */
    private void exitForm(WindowEvent evt) {
        // The order is to show the machine, post the logout message, then refresh it, so that its
        // display reflects any stock or balance changes made here.
        automat.show();
        automat.vypisNaDisplej("Root byl odhlášen");
        automat.obnov();
    }
    /**
     * The null checks let this run before nacti without failing. Each call installs a new model,
     * so any row selection is lost.
     */
    public void obnov() {
        // obnovi zoznam položiek v tabulkach
        if(seznamZbozi!=null) {
            modelZbozi = new Object[seznamZbozi.length][4];
        
            for(int i=0;i<seznamZbozi.length;i++) {
                modelZbozi[i][0] = seznamZbozi[i].getJmeno();
                modelZbozi[i][1] = seznamZbozi[i].getCenaKc();
                // Quantity is stored as a String; with Object column classes the table just shows
                // each value's text.
                modelZbozi[i][2] = String.valueOf(seznamZbozi[i].getMnozstvi());            
            }
            // The model overrides make every cell read-only, so data changes only through the
            // buttons.
            tabulkaZ.setModel(new javax.swing.table.DefaultTableModel
                (
                    modelZbozi,
                    new String [] { "Položka", "Cena", "Množství" }
                )
                {
                    Class[] types = new Class [] {java.lang.Object.class,java.lang.Object.class,java.lang.Object.class};
                    boolean[] canEdit = new boolean [] {false,false,false };

                    public Class getColumnClass(int columnIndex) {
                        return types [columnIndex];
                    }

                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return canEdit [columnIndex];
                    }
                }
            );
        }
        if(ucty!=null) {
            // Rebuilt from ucty.seznam on each call, so accounts added by addUcet appear.
            modelUctu = new Object[ucty.seznam.length][3];
        
            for(int i=0;i<ucty.seznam.length;i++) {
                modelUctu[i][0] = ucty.seznam[i].getJmeno();
                // Shows the account's ID; the PIN is never put into the table.
                modelUctu[i][1] = ucty.seznam[i].getID();
                modelUctu[i][2] = String.valueOf(ucty.seznam[i].getPenize());            
            }
            tabulkaU.setModel(new javax.swing.table.DefaultTableModel
                (
                    modelUctu,
                    new String [] { "Jméno", "Účet", "Zůstatek" }
                )
                {
                    Class[] types = new Class [] {java.lang.Object.class,java.lang.Object.class,java.lang.Object.class};
                    boolean[] canEdit = new boolean [] {false,false,false };

                    public Class getColumnClass(int columnIndex) {
                        return types [columnIndex];
                    }

                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return canEdit [columnIndex];
                    }
                }
            );
        }
    }
    
    /**
     * Must be called before the panel is used. It limits both tables to single-row selection, so
     * getSelectedRow names the one row a button acts on, then takes live references to the
     * machine's data and fills the tables.
     */
    public void nacti() {
        tabulkaZ.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabulkaU.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        seznamZbozi = automat.zasobniky.seznamZbozi;
        ucty = automat.ucty;
        obnov();
    }
    
    /**
     * Replaces, rather than appends to, the message area text.
     */
    public void vypisNaDisplej(String z) {
        displej.setText(z);
    }

    //GEN-BEGIN:variables
    private JTextArea displej;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JTable tabulkaU;
    private JTable tabulkaZ;
    private JButton tlacitkoDoplnitZ;
    private JButton tlacitkoNastavitZustatek;
    private JButton tlacitkoZalozit;
    private JTextField vstupCisloUctu;
    private JTextField vstupJmeno;
    private JTextField vstupMnozstvi;
    private JTextField vstupPIN;
    private JTextField vstupPocatecniZustatek;
    private JTextField vstupZustatek;

}
