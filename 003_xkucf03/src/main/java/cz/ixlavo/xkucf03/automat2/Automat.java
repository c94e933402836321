/*
 * Runs a snack-machine window where a user logs in with an account number and PIN, selects one row
 * of the goods table and buys it, while a checkbox switches shown prices and balance between
 * crowns and USD. The constructor builds the widgets, restores goods and accounts from two
 * serialized files, then calls obnov, which rebuilds the whole table model from seznamZbozi and is
 * rerun after each login, purchase and currency toggle. The handlers share the logged-in uzivatel,
 * the vDolarech flag and the goods array, which is the array held inside zasobniky, so purchases
 * change what is saved. Closing the window writes both files back before the process exits.
 */
package cz.ixlavo.xkucf03.automat2;

import cz.ixlavo.xkucf03.cnb.KurzyTXT;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Třída řídícní nakupování zboží na automatu.
 * Vytvoří hlavní okno a řídí nakupování.
 */
public class Automat extends JFrame{

    /**
     * Relative path, so the serialized Zasobniky object is read from and written to the process's
     * working directory.
     */
    private static final String souborZbozi = "zbozi.dat";
    /**
     * Relative path for the serialized Ucty object, also resolved against the working directory.
     */
    private static final String souborUctu = "ucty.dat";

    /**
     * Same array object as zasobniky.seznamZbozi, so odeber on an element changes the state
     * serializuj writes; table row i is built from element i, which lets odeberZbozi use the
     * selected row as an index.
     */
    Zbozi[] seznamZbozi;
    /**
     * Rebuilt from scratch on every obnov call.
     */
    Object[][] modelZbozi;
    /**
     * This initial instance stays in use when deserializuj cannot read the accounts file.
     */
    public Ucty ucty = new Ucty();
    public Zasobniky zasobniky;
    /**
     * Null means nobody is logged in; the buy handler and obnov both test for it, and a root login
     * never sets it.
     */
    Uzivatel uzivatel;
    DisplejRoota displejRoota = new DisplejRoota();
    boolean vDolarech = false;    // priznak, zda se vydavaji castky v USD ci v CZK
    /**
     * Its connection state decides whether the USD checkbox is enabled.
     */
    KurzyTXT kurzy = new KurzyTXT();
    /**
     * Receives this frame; a root login hides the frame and shows this panel instead.
     */
    ServisniPanel servisniPanel = new ServisniPanel(this);

    /** Konstruktor třídy, vytvoří hlavní okno
     */
    public Automat(){
        // Order matters: initComponents creates tabulka, which naplnitZbozim configures, and obnov
        // needs seznamZbozi set by naplnitZbozim.
        initComponents();
        naplnitZbozim();
        obnov();
        // Only the login button is visible until a login succeeds.
        tlacitkoOdhlasit.setVisible(false);
        //pokud dojde k chybě připojení k ČNB, nelze používat volbu USD
        if (!kurzy.isPripojen()) naUSD.setToolTipText("Chyba spojení s ČNB, funkce není dostupná");
        else naUSD.enable();
    }

    /** Metoda generovaná NetBeans , ze třídy JFrame
     */
    private void initComponents() {
        jFrame1 = new JFrame();
        panel = new JScrollPane();
        tabulka = new JTable();
        displej = new JTextArea();
        tlacitkoKoupit = new JButton();
        vasZustatek = new JLabel();
        jSeparator1 = new JSeparator();
        vstupID = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        tlacitkoPrihlasit = new JButton();
        tlacitkoOdhlasit = new JButton();
        vstupPIN = new JPasswordField();
        naUSD = new JCheckBox();

        getContentPane().setLayout(new AbsoluteLayout());
        setTitle("Občerstvovací automat");
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });
        // Placeholder model; obnov at the end of the constructor replaces it with one built from
        // the real goods.
        tabulka.setModel(new DefaultTableModel(
                new Object [][] {
                    {"Limonáda", "40", new Boolean(false)},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null}
                },
                new String [] {
                    "Položka", "Cena", "Dostupnost"
                }
        ) {
            // Column 2 is typed Boolean so JTable draws availability as a checkbox.
            Class[] types = new Class [] {
                java.lang.Object.class, java.lang.Object.class, java.lang.Boolean.class
            };
            // Every column is read-only, so the table serves only for picking a row.
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        panel.setViewportView(tabulka);

        getContentPane().add(panel, new AbsoluteConstraints(10, 60, 300, 150));

        displej.setEditable(false);
        displej.setLineWrap(true);
        displej.setText("Zadejte číslo účtu a PIN");
        getContentPane().add(displej, new AbsoluteConstraints(10, 10, 300, 40));

        tlacitkoKoupit.setText("Koupit");
        tlacitkoKoupit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoKoupitActionPerformed(evt);
            }
        });

        getContentPane().add(tlacitkoKoupit, new AbsoluteConstraints(10, 220, 300, -1));

        getContentPane().add(vasZustatek, new AbsoluteConstraints(10, 250, 510, 30));

        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        getContentPane().add(jSeparator1, new AbsoluteConstraints(322, 10, 10, 270));

        getContentPane().add(vstupID, new AbsoluteConstraints(410, 10, 100, -1));

        jLabel3.setText("Číslo účtu:");
        getContentPane().add(jLabel3, new AbsoluteConstraints(330, 10, 80, -1));

        jLabel4.setText("PIN:");
        getContentPane().add(jLabel4, new AbsoluteConstraints(330, 30, 70, -1));

        tlacitkoPrihlasit.setText("Přihlásit se");
        tlacitkoPrihlasit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoPrihlasitActionPerformed(evt);
            }
        });

        getContentPane().add(tlacitkoPrihlasit, new AbsoluteConstraints(330, 60, 180, -1));

        tlacitkoOdhlasit.setText("Odhlásit se");
        tlacitkoOdhlasit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoOdhlasitActionPerformed(evt);
            }
        });

        getContentPane().add(tlacitkoOdhlasit, new AbsoluteConstraints(330, 90, 180, -1));

        vstupPIN.setFont(new Font("Dialog", Font.PLAIN, 10));
        vstupPIN.setEchoChar('●');
        vstupPIN.setNextFocusableComponent(tlacitkoPrihlasit);
        vstupPIN.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                vstupPINKeyTyped(evt);
            }
        });

        getContentPane().add(vstupPIN, new AbsoluteConstraints(410, 30, 100, 20));

        naUSD.setText("Zobrazovat v USD");
        naUSD.setToolTipText("Převede zůstatek a ceny na americké dolary \npodle aktuálního kurzovního lístku ČNB. \nVyžaduje připojení na internet");
        // The checkbox can be used only when the rate source was reached.
        naUSD.setEnabled(kurzy.isPripojen());
        naUSD.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                naUSDActionPerformed(evt);
            }
        });
        naUSD.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                naUSDStateChanged(evt);
            }
        });
        naUSD.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                naUSDPropertyChange(evt);
            }
        });

        getContentPane().add(naUSD, new AbsoluteConstraints(330, 120, 180, -1));
        pack();
    }
    /** Metoda generovaná NetBeans , ze třídy JFrame
     */
    private void vstupPINKeyTyped(KeyEvent evt) {

    }
    /** Metoda generovaná NetBeans , ze třídy JFrame
     */
    private void naUSDActionPerformed(ActionEvent evt) {
        // The flag mirrors the checkbox; obnov then redraws balance and prices in the chosen
        // currency.
        if (naUSD.isSelected()) vDolarech = true;
        else vDolarech = false;
        obnov();
    }
    /** Metoda generovaná NetBeans , ze třídy JFrame
     */
    private void naUSDPropertyChange(PropertyChangeEvent evt) {

    }
    /** Metoda generovaná NetBeans , ze třídy JFrame
     */
    private void naUSDStateChanged(ChangeEvent evt) {

    }

    /** Metoda generovaná NetBeans , ze třídy JFrame
     * Zjistí, zda je uživatel přihlášen a nakoupí se vybrané zboží
     */
    private void tlacitkoKoupitActionPerformed(ActionEvent evt) {
        // Buying requires a logged-in user.
        if (uzivatel == null) vypisNaDisplej("Před nakupováním se musíte přihlásit !!!");
        else {
            // Returns -1 when no row is selected; single-selection mode means at most one row can
            // be chosen.
            int vyber = tabulka.getSelectedRow();

            if (vyber == -1) vypisNaDisplej("Vyberte si z naší nabídky");
            else odeberZbozi(vyber);
        }        

    }
   /** Metoda generovaná NetBeans , ze třídy JFrame
     * Odhlásí uživatele
     */
    private void tlacitkoOdhlasitActionPerformed(ActionEvent evt) {
        // Clearing the user hides the balance and makes further buy attempts report the login
        // requirement.
        uzivatel = null;
        tlacitkoPrihlasit.setVisible(true);
        tlacitkoOdhlasit.setVisible(false);
        vstupID.setText("");
        vstupPIN.setText("");
        vypisNaDisplej("Byli jste úspěšne odhlášeni");
        vasZustatek.setText("");

    }
    /** Metoda generovaná NetBeans , ze třídy JFrame
     * Přihlásí uživatele, kontroluje zda nejde o roota.
     */
    private void tlacitkoPrihlasitActionPerformed(ActionEvent evt) {
        // The root check runs first, so root credentials never reach getUzivatel; root switches
        // the UI to the service panel and leaves uzivatel unchanged.
        if (ucty.getRoot(vstupID.getText(), vstupPIN.getText())){   // byl přihlášen Root
            vypisNaDisplej("Root úspěšně přihlášen");
            servisniPanel.show();
            // Called after show, with this frame still visible until hide runs next.
            servisniPanel.nacti();
            hide();
        }
        else {
            // Null for a wrong account number or PIN, in which case the buttons keep their
            // logged-out state.
            uzivatel = ucty.getUzivatel(vstupID.getText(), vstupPIN.getText());
            if (uzivatel == null) vypisNaDisplej("Špatné číslo účtu nebo PIN, zkuse to znovu");
            else {  // uživatel byl úspěšne přihlášen
                vypisNaDisplej("Uživatel " + uzivatel.getJmeno() + " byl úspěšně přihlášen");
                obnov();
                tlacitkoPrihlasit.setVisible(false);
                tlacitkoOdhlasit.setVisible(true);
            }
        }
        // Both fields are cleared on every path, so the typed PIN never stays in the field after
        // an attempt.
        vstupID.setText("");
        vstupPIN.setText("");
    }
    /** Metoda generovaná NetBeans , ze třídy JFrame
     */
    private void exitForm(WindowEvent evt) {
        // Saves before exiting; serializuj only prints an IOException, so the process exits even
        // if saving failed.
        serializuj();
        System.exit(0);
    }
    /** Main metoda
     */
    public static void main(String args[]) {
        new Automat().show();
    }

    // proměnné deklarované pomocí NetBeans:
    private JTextArea displej;
    private JFrame jFrame1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JSeparator jSeparator1;
    private JCheckBox naUSD;
    private JScrollPane panel;
    private JTable tabulka;
    private JButton tlacitkoKoupit;
    private JButton tlacitkoOdhlasit;
    private JButton tlacitkoPrihlasit;
    private JLabel vasZustatek;
    private JTextField vstupID;
    private JPasswordField vstupPIN;
    // konec proměnných deklarovaných NetBeans


    /** Metoda načítá zboží z paměti a naplní jím třídu Zasobník
     */
    void naplnitZbozim(){
        // Single selection guarantees getSelectedRow names the one item the user chose.
        tabulka.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);  // nastavení možnosti vybrat jen jeden řádek v tabulce
        // Leaves seznamZbozi null when the goods file could not be read.
        deserializuj();     // načte se aktuální stav automatu uložený v souborech
        // With no saved state a new Zasobniky supplies the goods, and seznamZbozi is pointed at
        // its array to keep the two aliased.
        if (seznamZbozi == null) { // pokud žádný neexistuje, vytvoří se nový (automat startuje poprvé)
            zasobniky = new Zasobniky();
            seznamZbozi = zasobniky.seznamZbozi;
        }
        // Guards against a null ucty so login handling always has an accounts object.
        if (ucty == null) ucty = new Ucty();
    }

    /** Zobrazi na displeji zadany text
     * @param t String, ktery se ma zobrazit
     */
    public void vypisNaDisplej(String t){
        displej.setText(t);
    }

    /** Vypíše na obrazovku aktuální údaje o zboží a účtu
     */
    public void obnov(){
        // The balance line is blank while nobody is logged in.
        if (uzivatel == null) vasZustatek.setText("");    // pokud není uživatel přihlášen
        else {
            // USD text comes from kurzy with a "$ " prefix and empty suffix; in crowns a balance
            // of 150 shows as "Váš zůstatek: 150,- Kč".
            if(vDolarech) vasZustatek.setText("Váš zůstatek: " + kurzy.prevedNaCiziR(KurzyTXT.KOD_USD, uzivatel.getPenize(), "$ ", ""));
            else vasZustatek.setText("Váš zůstatek: " + uzivatel.getPenize() + ",- Kč");
        }
        // One row per goods item, three columns matching the header below.
        modelZbozi = new Object[seznamZbozi.length][3];
        for (int i = 0; i < seznamZbozi.length; i++) {
            modelZbozi[i][0] = seznamZbozi[i].getJmeno();
            // In crowns the preformatted getCenaKc string is shown; in USD the integer getCena is
            // converted.
            if(vDolarech) modelZbozi[i][1] = kurzy.prevedNaCiziR(KurzyTXT.KOD_USD, seznamZbozi[i].getCena(), "$ ", "");
            else modelZbozi[i][1] = seznamZbozi[i].getCenaKc();

            // Napoj keeps its availability flag false once its quantity drops to 0 or below, which
            // renders as an unchecked box.
            if (seznamZbozi[i].isDostupny()) modelZbozi[i][2] = new Boolean(true);
            else modelZbozi[i][2] = new Boolean(false);
        }
        // A fresh model replaces the old one on each call, so the previous row selection is
        // dropped.
        tabulka.setModel(new DefaultTableModel(modelZbozi,
                new String [] {"Položka", "Cena", "Dostupnost"}) {
            Class[] types = new Class [] {
                java.lang.Object.class, java.lang.Object.class, java.lang.Boolean.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
    }

    /** Už vybrane zboží odebere, zkontroluje dostupnost u uživatelův zůstatek
     * @param z index vybraného zboží
     */
    public void odeberZbozi(int z){
        // Availability is checked before funds; a request for sold-out goods is also reported on
        // the root display, which prints to the console.
        if (! seznamZbozi[z].isDostupny()){
            vypisNaDisplej("Zboží není momentálně dostupné");
            displejRoota.vypis("Požadováno zboží, které došlo: " + seznamZbozi[z].getJmeno());
        }
        else if (! uzivatel.zkontrolujPenize (seznamZbozi[z].getCena()))
            vypisNaDisplej("Nemáte dost peněz");
        else{
            // The stock is decremented before the price is charged; a Napoj with quantity 1 drops
            // to 0 and becomes unavailable.
            seznamZbozi[z].odeber();
            uzivatel.odeberPenize(seznamZbozi[z].getCena());
            if(vDolarech) vypisNaDisplej("Bylo vydáno zboží: " + seznamZbozi[z].getJmeno() + " za " + kurzy.prevedNaCiziR(KurzyTXT.KOD_USD, seznamZbozi[z].getCena(), "$ ", ""));
            else vypisNaDisplej("Bylo vydáno zboží: " + seznamZbozi[z].getJmeno() + " za " + seznamZbozi[z].getCenaKc());
            // Refreshes both the balance and the table so the new stock and funds show at once.
            obnov();
        }
    }

    /** uloží do souboru aktuální stav automatu
     */
    public void serializuj(){
        try{
            // The goods file is written first; if it throws, the accounts file is not written and
            // the error is only printed.
            ObjectOutputStream oosZ = new ObjectOutputStream(
                    new FileOutputStream(souborZbozi));
            oosZ.writeObject(zasobniky);
            // Closing flushes the buffered object data to the file.
            oosZ.close();

            ObjectOutputStream oosU = new ObjectOutputStream(
                    new FileOutputStream(souborUctu));
            oosU.writeObject(ucty);
            oosU.close();

            // Dropping the references has no effect on the files already written.
            oosU = null;
            oosZ = null;

        }
        catch (IOException e){System.out.println(e);}
    }

    /**Obnoví stav automatu ze souboru
     */
    public void deserializuj(){
        try {
            // A missing goods file throws here, so seznamZbozi stays null and the accounts file is
            // not read either.
            ObjectInputStream oisZ = new ObjectInputStream(
                    new FileInputStream(souborZbozi));
            // The stream is closed in finally even when reading or the cast fails.
            try { zasobniky = (Zasobniky) oisZ.readObject(); } finally { oisZ.close(); }
            // Keeps seznamZbozi pointing at the loaded array so purchases change the object saved
            // later.
            seznamZbozi = zasobniky.seznamZbozi;

            ObjectInputStream oisU = new ObjectInputStream(
                    new FileInputStream(souborUctu));
            // Replaces the initial accounts object only when the read and cast both succeed.
            try { ucty = (Ucty) oisU.readObject(); } finally { oisU.close(); }

            oisU = null;
            oisZ = null;
        }
        catch (Exception e) {
            System.out.println(e);
            // Reported to root; naplnitZbozim then supplies default goods when the goods list is
            // still null.
            displejRoota.vypis("!!! Nenalezen soubor s daty !!! - používám základní data");
        }
    }
}
