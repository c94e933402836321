/*
 * A single-window Swing client that opens a JDBC connection from a typed URL, runs a typed query
 * and shows its result in a table, which can then be written out as a CSV file. The connection,
 * the current statement and its result live in shared fields that connect, query, disconnect and
 * export all reuse. Tabs that need a connection stay disabled until a connection succeeds and are
 * disabled again on disconnect. Every status or error message goes through vypis, which appends it
 * to the console on the first tab and brings that tab to the front.
 */
package cz.ixlavo.xkucf03.sql;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.netbeans.lib.awtextra.AbsoluteLayout;

public class SQLklient extends JFrame {
    
    //sql
    Connection spojeni;
    /**
     * Each new query closes this statement before replacing it, so only the latest statement and
     * its result are open at any time.
     */
    Statement dotaz;
    ResultSet vysledek;
    /**
     * Number printed in front of the next console message; it starts at 1 and grows by one per
     * message.
     */
    int pocitadloHlaseni=1;
    /**
     * Tab indices that need a connection; given the order in which the constructor adds tabs,
     * these are Informace, SQL příkaz, SQL Výsledek and Export.
     */
    int[] panelySpojeni={1,2,3,4};
    /**
     * Index of the result tab, set in the constructor right after that tab is added (3, since it
     * is the fourth tab).
     */
    int panelVystupIndex;
    
    //CSV
    char csvOddelovac=';';
    /**
     * Export writes each cell between two csvUvozovky characters and puts csvOddelovac between
     * cells.
     */
    char csvUvozovky='\"';

    //swing
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JTextArea konsole;
    private JPanel panelExport;
    private JPanel panelHistorie;
    private JPanel panelInformace;
    private JPanel panelOProgramu;
    private JPanel panelPrihlaseni;
    private JPanel panelPrikaz;
    private JPanel panelVystup;
    private JTree stromHistorie;
    private JTabbedPane tabPanel;
    private JTable tabulka;
    private JButton tlacitkoExport;
    private JButton tlacitkoOdpojit;
    private JButton tlacitkoPripoj;
    private JButton tlacitkoProved;
    private JTextField vstupExportSoubor;
    private JTextArea vstupSQL;
    private JTextField vstupURL;
    
    /**
     * The tabs must be added in this order, because panelySpojeni and panelVystupIndex refer to
     * them by position.
     */
    public SQLklient() {
        initComponents();
        tabPanel.addTab("Připojení",panelPrihlaseni);
        tabPanel.addTab("Informace",panelInformace);
        tabPanel.addTab("SQL příkaz",panelPrikaz);
        tabPanel.addTab("SQL Výsledek",panelVystup);
            panelVystupIndex=tabPanel.getTabCount()-1;
        tabPanel.addTab("Export",panelExport);
        tabPanel.addTab("Historie",panelHistorie);
        tabPanel.addTab("O programu",panelOProgramu);
        vypniPanely();
        // This fixed size replaces the size that pack chose inside initComponents.
        setSize(600,400);
    }     
    
    //SQL metody
    public void pripojSQL(String url) {
        try {
            // Both drivers are loaded in one try block, so if the first fails to load, the second
            // is not attempted; the error is printed and the connection attempt goes ahead anyway.
            Class.forName("com.mysql.jdbc.Driver").newInstance(); 
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver").newInstance(); 
        } catch (Exception e) {vypis(e);}
        try {
            Connection stareSpojeni = spojeni;
            // If this fails, the old connection stays open and in use, and the tabs keep their
            // current state.
            spojeni = DriverManager.getConnection(url);
            // The earlier connection is closed only once the new one is made.
            if (stareSpojeni != null) stareSpojeni.close();
            vypis("Databáze byla připojena ("+
                spojeni.getMetaData().getDatabaseProductName()+" "+
                spojeni.getMetaData().getDatabaseProductVersion()+")");
            // The dependent tabs are enabled only after getConnection and the metadata calls have
            // succeeded.
            zapniPanely();
        } catch (SQLException ex) {
            vypis("SQLException: " + ex.getMessage()+"\n"+
                    "SQLState: " + ex.getSQLState()+"\n"+
                    "VendorError: " + ex.getErrorCode());
        }
    }
    
    //vygenerováno NetBeans
    private void initComponents() {
        // Builds the components and places them at fixed pixel positions; the panels are turned
        // into tabs later, by the constructor.
        panelPrihlaseni = new JPanel();
        tlacitkoPripoj = new JButton();
        vstupURL = new JTextField();
        tlacitkoOdpojit = new JButton();
        jLabel1 = new JLabel();
        jScrollPane3 = new JScrollPane();
        konsole = new JTextArea();
        panelInformace = new JPanel();
        panelPrikaz = new JPanel();
        jScrollPane2 = new JScrollPane();
        vstupSQL = new JTextArea();
        tlacitkoProved = new JButton();
        panelVystup = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabulka = new JTable();
        panelExport = new JPanel();
        jLabel2 = new JLabel();
        vstupExportSoubor = new JTextField();
        tlacitkoExport = new JButton();
        panelOProgramu = new JPanel();
        panelHistorie = new JPanel();
        jScrollPane4 = new JScrollPane();
        stromHistorie = new JTree();
        tabPanel = new JTabbedPane();

        panelPrihlaseni.setLayout(new AbsoluteLayout());

        tlacitkoPripoj.setText("Připojit");
        tlacitkoPripoj.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tlacitkoPripojActionPerformed(evt);
            }
        });

        panelPrihlaseni.add(tlacitkoPripoj, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 40, 110, 30));

        // A sample URL that the user edits before connecting.
        vstupURL.setText("jdbc:mysql://localhost/test?user=USER&password=PASSWORD");
        vstupURL.setToolTipText("URL pro MySQL databázi nebo ODBC");
        vstupURL.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                vstupURLMousePressed(evt);
            }
        });

        panelPrihlaseni.add(vstupURL, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 10, 520, 20));

        tlacitkoOdpojit.setText("Odpojit");
        tlacitkoOdpojit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tlacitkoOdpojitActionPerformed(evt);
            }
        });

        panelPrihlaseni.add(tlacitkoOdpojit, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 40, 110, 30));

        jLabel1.setText("URL: ");
        panelPrihlaseni.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 20));

        konsole.setOpaque(false);
        jScrollPane3.setViewportView(konsole);

        panelPrihlaseni.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 80, 520, 220));

        panelPrikaz.setLayout(new AbsoluteLayout());

        vstupSQL.setText("SELECT * \nFROM tabulka\nWHERE sloupec LIKE \'%něco%\'\nORDER BY sloupec DESC");
        jScrollPane2.setViewportView(vstupSQL);

        panelPrikaz.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 410, 180));

        tlacitkoProved.setText("Proveď");
        tlacitkoProved.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tlacitkoProvedActionPerformed(evt);
            }
        });

        panelPrikaz.add(tlacitkoProved, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 110, 30));

        panelVystup.setLayout(new BorderLayout());

        // An empty four-by-four placeholder model, replaced by the first successful query.
        tabulka.setModel(new DefaultTableModel(new Object [][] {{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},new String [] {"Title 1", "Title 2", "Title 3", "Title 4"}));
        jScrollPane1.setViewportView(tabulka);

        panelVystup.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        panelExport.setLayout(new AbsoluteLayout());

        jLabel2.setText("CSV export do souboru:");
        panelExport.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 20));

        panelExport.add(vstupExportSoubor, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 250, -1));

        tlacitkoExport.setText("Exportovat výsledek SQL dotazu");
        tlacitkoExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tlacitkoExportActionPerformed(evt);
            }
        });

        panelExport.add(tlacitkoExport, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 250, -1));

        panelOProgramu.setLayout(new AbsoluteLayout());

        panelHistorie.setLayout(new AbsoluteLayout());

        jScrollPane4.setViewportView(stromHistorie);

        panelHistorie.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 190, 220));

        setTitle("SQL Klient");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        getContentPane().add(tabPanel, java.awt.BorderLayout.CENTER);

        pack();
    }
    
    private void tlacitkoExportActionPerformed(ActionEvent evt) {
        exportCSV(vstupExportSoubor.getText(),tabulka.getModel());
    }

    private void tlacitkoOdpojitActionPerformed(ActionEvent evt) {odpojSQL();}

    private void vstupURLMousePressed(MouseEvent evt) {}

    private void tlacitkoProvedActionPerformed(ActionEvent evt) {
        // The result tab is selected first, but any failure in provedSQL calls vypis, which
        // switches back to the console tab.
        tabPanel.setSelectedIndex(panelVystupIndex);
        provedSQL(vstupSQL.getText());
    }
    
    private void tlacitkoPripojActionPerformed(ActionEvent evt) {
        pripojSQL(vstupURL.getText());
    }
    
    private void exitForm(WindowEvent evt) {System.exit(0);}
    
    public static void main(String args[]) {
        new SQLklient().show();
    }
    
    //pomocne metody
    public void vypis(String txt) {
        // For example, the third message appears as a line with -3 followed by dashes, then the
        // text on its own line.
        konsole.append("\n-"+pocitadloHlaseni+"--------------------------\n"+txt+"\n");
        tabPanel.setSelectedIndex(0);
        pocitadloHlaseni++;
    }
    
    public void vypis(Object o) {
        // A null argument throws NullPointerException from toString here.
        vypis(o.toString());
    }

    public void vypniPanely() {
        for (int i=0;i<panelySpojeni.length;i++) {
            // Each listed tab is disabled; the tabs not listed (console, history, about) stay
            // usable without a connection.
            tabPanel.setEnabledAt(panelySpojeni[i],false);
        }
    }
    
    public void zapniPanely() {
        for (int i=0;i<panelySpojeni.length;i++) {
            tabPanel.setEnabledAt(panelySpojeni[i],true);
        }
    }
    
    public void provedSQL(String sql) {
        try {
            // If no connection was made, spojeni is null and the NullPointerException lands in the
            // catch and is printed. A closed connection fails here with an SQLException, printed
            // the same way.
            // Closing the previous statement also closes its result, which the model has copied.
            if (dotaz != null) dotaz.close();
            dotaz = spojeni.createStatement();
            vysledek = dotaz.executeQuery(sql);
            // The query result is wrapped in a ResultSetModel, which replaces the table's current
            // model.
            tabulka.setModel(new ResultSetModel(vysledek));
        } catch (Exception e) {vypis(e);}
    }
    
    public void odpojSQL() {
        if (spojeni!=null) {
            try {
                spojeni.close();
                vypis("Spojení bylo ukončeno");
            } catch (Exception e) {vypis(e);}
            // The tabs are disabled even if close threw, so the interface reflects the disconnect
            // either way. spojeni keeps its old reference, so a second disconnect calls close
            // again and prints the message again rather than the "nothing to disconnect" text.
            vypniPanely();
        } else {
            vypis("Není, co odpojit");
        }
    }
    
    public void exportCSV(String soubor, TableModel model) {
        // The file stream is a resource of its own, so it is closed even when the writer's last
        // flush fails, e.g. on a full disk.
        try (java.io.FileOutputStream file = new java.io.FileOutputStream(soubor);
                java.io.BufferedWriter writer = new java.io.BufferedWriter(new java.io.OutputStreamWriter(file))) {
            // Exports whatever model the table shows at the time, which is the placeholder before
            // any query has run.
            for (int r=0;r<model.getRowCount();r++) {
                for (int s=0; s<model.getColumnCount();s++) {
                    // Every cell is wrapped in csvUvozovky, so a row with values a and b becomes
                    // "a";"b". A null cell is written as an empty value, "".
                    String zapis=csvUvozovky+java.util.Objects.toString(model.getValueAt(r,s),"")+csvUvozovky;
                    writer.write(zapis);
                    // The separator goes between cells only, so with three columns each row holds
                    // two separators and none at the end.
                    if (s!=model.getColumnCount()-1) writer.write(csvOddelovac);
                }
                // Rows end with the platform's line separator, as BufferedWriter.newLine writes
                // it.
                writer.newLine();
            }
        } catch (Exception e) {vypis(e);}
    }
}
