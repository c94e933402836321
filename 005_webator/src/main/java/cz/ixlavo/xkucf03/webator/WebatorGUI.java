/*
 * Runs a Swing editor that keeps web pages (a number, a heading and a text) and a set of named
 * settings in a file-based HSQLDB database, then writes each page out as an HTML file built from a
 * template. Startup builds the widgets, opens one connection and prepares all SQL statements once.
 * It then loads the settings and the page table; if preparing fails, the two tables are created
 * and filled with default settings first. On the Data tab, the insert, update and delete handlers
 * act on the number in the spinner and then reload the table, and selecting a table row fills the
 * edit fields. Generation replaces #...# placeholders for each row in id order, writes one file
 * per page plus the stylesheet, and the load button reads a page's text back from its file between
 * two HTML comment markers. Closing the window saves the settings and shuts the database down.
 */
package cz.ixlavo.xkucf03.webator;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.hsqldb.util.DatabaseManagerSwing;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Hlavni okno pro aplikaci Webator. 
 */
public class WebatorGUI extends JFrame {

    /**
     * Single connection behind every prepared statement below; it is opened in the constructor and
     * closed by konec, after which none of the statements can run.
     */
    Connection spojeni;

    /**
     * Widgets must exist before the selection listener is attached and before settings or rows are
     * loaded into them. Preparing the statements fails when the tables are missing, and that
     * failure is how a new, empty database is detected.
     */
    public WebatorGUI() {
        initComponents();
        // One selected row at a time is the source of the edit fields.
        dataTabulka.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        dataTabulka.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // -1 means no row is selected; the fields are then left as they are. A selected
                // row copies its heading, number and text into the edit fields, which the update
                // and delete handlers later read.
                if (dataTabulka.getSelectedRow() != -1) {
                    // The selected index counts rows in the model's order, which is the ORDER BY
                    // id order of the query.
                    Radka r = ((ModelTabulky) dataTabulka.getModel()).getRadka(dataTabulka.getSelectedRow());
                    nadpis.setText(r.nadpis);
                    poradi.setValue(new Integer(r.id));
                    text.setText(r.text);
                }
            }

        });
        try {
            // Loads the HSQLDB JDBC driver class so DriverManager can match it to the hsqldb URL
            // below.
            Class.forName("org.hsqldb.jdbcDriver");
            // A file URL keeps the database in files whose names start with databaze, resolved
            // against the working directory; sa with an empty password is HSQLDB's default
            // administrator account.
            spojeni = DriverManager.getConnection("jdbc:hsqldb:file:databaze", "sa", "");
            // With auto-commit each executeUpdate becomes permanent on its own, so the insert,
            // update and delete handlers never commit explicitly.
            spojeni.setAutoCommit(true);
            // Throws when the stranka or parametry table does not exist yet, which sends control
            // to the SQLException branch.
            pripravDotazy();
        } catch (SQLException ex) {
            // First run: create both tables and store the default settings; vytvorTabulky also
            // prepares the statements once the tables exist.
            vytvorTabulky();
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        // Both loads run after either branch, so a fresh database shows the defaults just stored
        // and an empty page list.
        nactiParametry();
        nactiTabulku();
        setLocationRelativeTo(null);
        setSize(640, 480);
    }

    /**
     * Must run after the tables exist, because the constructor relies on it failing when they do
     * not. INSERT INTO stranka names no columns, so its three parameters follow the table order
     * id, nadpis, text, and the two for parametry follow nazev, hodnota.
     */
    private void pripravDotazy() throws SQLException {
        celaTabulka = spojeni.prepareStatement("SELECT * FROM stranka ORDER BY id ASC");
        jednaStranka = spojeni.prepareStatement("SELECT * FROM stranka WHERE id = ?");
        vlozitStranku = spojeni.prepareStatement("INSERT INTO stranka VALUES (?, ?, ?)");
        aktualizovatStranku = spojeni.prepareStatement("UPDATE stranka SET nadpis = ?, text = ? WHERE id = ?");
        smazatStranku = spojeni.prepareStatement("DELETE FROM stranka WHERE id = ?");
        smazatParametry = spojeni.prepareStatement("DELETE FROM parametry");
        vsechnyParametry = spojeni.prepareStatement("SELECT * FROM parametry");
        ulozParametry = spojeni.prepareStatement("INSERT INTO parametry VALUES (?, ?)");

    }

    /**
     * Naplni tabulku obsahem databaze
     */
    private void nactiTabulku() {
        try {
            // Each call builds a new model from a new query, so the table shows the database as it
            // is after every insert, update or delete; on an SQL error the old model stays.
            dataTabulka.setModel(new ModelTabulky(celaTabulka.executeQuery()));
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    private void vynulujPole()
    {
         // The number resets to 0, so an insert done right after a clear, without changing the
         // spinner, uses id 0.
         poradi.setValue(new Integer(0));
         nadpis.setText("");
         text.setText("");
    }

    /**
     * Nacte hodnoty parametru ze specialni databaze
     */
    private void nactiParametry() {
        try {
            ResultSet p = vsechnyParametry.executeQuery();
            // Each row is a name/value pair; names other than the six known ones are ignored, and
            // if a name appears twice the field ends up with the value of whichever row the query
            // returns last.
            while (p.next()) {
                String promenna = p.getString(1);
                String hodnota = p.getString(2);
                if ("titulek".equals(promenna)) {
                    titulek.setText(hodnota);
                }
                if ("sablona".equals(promenna)) {
                    sablona.setText(hodnota);
                }
                if ("styl".equals(promenna)) {
                    styl.setText(hodnota);
                }
                if ("stylCSS".equals(promenna)) {
                    stylCSS.setText(hodnota);
                }
                if ("cesta".equals(promenna)) {
                    cesta.setText(hodnota);
                }
                if ("nazevSouboru".equals(promenna)) {
                    nazevSouboru.setText(hodnota);
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ulozi hodnoty parametru do specialni databaze
     */
    private void ulozParametry() {
        try {
            // Replaces the stored settings wholesale: every row is deleted, then six name/value
            // rows are inserted from the current field texts, each statement committing on its
            // own.
            smazatParametry.executeUpdate();
            // The same statement is reused for all six rows; both parameters are set again before
            // each executeUpdate.
            ulozParametry.setString(1, "titulek");
            ulozParametry.setString(2, titulek.getText());
            ulozParametry.executeUpdate();
            ulozParametry.setString(1, "sablona");
            ulozParametry.setString(2, sablona.getText());
            ulozParametry.executeUpdate();
            ulozParametry.setString(1, "styl");
            ulozParametry.setString(2, styl.getText());
            ulozParametry.executeUpdate();
            ulozParametry.setString(1, "stylCSS");
            ulozParametry.setString(2, stylCSS.getText());
            ulozParametry.executeUpdate();
            ulozParametry.setString(1, "cesta");
            ulozParametry.setString(2, cesta.getText());
            ulozParametry.executeUpdate();
            ulozParametry.setString(1, "nazevSouboru");
            ulozParametry.setString(2, nazevSouboru.getText());
            ulozParametry.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    private void vytvorTabulky() {
        try {
            // id is the primary key, so inserting an existing number fails, which
            // vlozitActionPerformed reports to the user. parametry has no key; one row per name
            // depends on the delete-then-insert pattern used when saving.
            spojeni.createStatement().executeUpdate("CREATE TABLE stranka (id INTEGER PRIMARY KEY, nadpis VARCHAR, text VARCHAR)");
            spojeni.createStatement().executeUpdate("CREATE TABLE parametry (nazev VARCHAR, hodnota VARCHAR)");
            nastavVychoziParametry();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void nastavVychoziParametry() {
        try {
            // Prepared here because the attempt in the constructor failed before the tables
            // existed.
            pripravDotazy();
            // Clearing first keeps one row per name even if the table already held rows.
            smazatParametry.executeUpdate();
            ulozParametry.setString(1, "titulek");
            ulozParametry.setString(2, "Cestopis:");
            ulozParametry.executeUpdate();
            ulozParametry.setString(1, "sablona");
            // Default template. #styl#, #titulek#, #nadpis#, #text#, #strana#, #pocet#, the four
            // #..._soubor# links and #combo# are the placeholders vytvorStranky fills for each
            // page.
            ulozParametry.setString(2, "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "\t<meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n" +
                    "\t<link rel=\"stylesheet\" type=\"text/css\" href=\"#styl#\">\t\n" +
                    "\t<title>#titulek# #nadpis#</title>\t\n" +
                    "</head>\n" +
                    "\n" +
                    "<body>\n" +
                    "<h1>#nadpis#</h1>\n" +
                    "<div style=\"text-align:center;\"><div class=\"textStranky\">#text#</div></div>\n" +
                    "\n" +
                    "<div class=\"strana\">\n" +
                    "Strana: #strana# / #pocet#\n" +
                    "</div>\n" +
                    "\n" +
                    "<table class=\"navigace\">\n" +
                    "<tbody>\n" +
                    "<tr>\n" +
                    "<td style=\"text-align: left;\">\n" +
                    "&nbsp;&nbsp;&nbsp;\n" +
                    "<a href=\"#prvni_soubor#\"> &lt;&lt; Prvn\u00ed</a> |\n" +
                    "<a href=\"#predchozi_soubor#\">&lt; P\u0159edchoz\u00ed</a> |\n" +
                    "<a href=\"#dalsi_soubor#\">Dal\u0161\u00ed &gt;</a> |\n" +
                    "<a href=\"#posledni_soubor#\">Posledn\u00ed &gt;&gt;</a>\n" +
                    "</td>\n" +
                    "<td style=\"text-align: right;\">#combo#&nbsp;&nbsp;&nbsp;</td>\n" +
                    "</tr>\n" +
                    "</tbody>\n" +
                    "</table>\n" +
                    "\n" +
                    "</body>\n" +
                    "</html>");
            ulozParametry.executeUpdate();
            ulozParametry.setString(1, "styl");
            ulozParametry.setString(2, "styl.css");
            ulozParametry.executeUpdate();
            ulozParametry.setString(1, "stylCSS");
            // Default stylesheet, which vytvorStranky writes out under the file name held in the
            // styl setting.
            ulozParametry.setString(2, "body {\n" +
                    "    font-family: Verdana, Arial CE, Arial, Helvetica, sans-serif;\n" +
                    "    background: #ded6a3;\n" +
                    "    margin-top: 40px;\n" +
                    "    background-image: url('navigace.gif');\n" +
                    "    background-repeat: repeat-x;\n" +
                    "}\n" +
                    "\n" +
                    "h1 {\n" +
                    "    color: #413f30;\n" +
                    "}\n" +
                    "\n" +
                    ".citace {\n" +
                    "    color: blue;\n" +
                    "    padding-left: 64px;\n" +
                    "    padding-right: 64px;\n" +
                    "    font-style: italic;\n" +
                    "}\n" +
                    "\n" +
                    ".navigace {\n" +
                    "   position: absolute;\n" +
                    "   left: 0px;\n" +
                    "   top: 0px;\n" +
                    "   background: green;\n" +
                    "   background-image: url(navigace.gif);\n" +
                    "   width: 100%;\n" +
                    "   height: 32px;\n" +
                    "   padding: 0px;\n" +
                    "   margin: 0px;\n" +
                    "   border: none;\n" +
                    "}\n" +
                    "\n" +
                    ".navigace td {\n" +
                    "   padding: 0px;\n" +
                    "   margin: 0px;\n" +
                    "}\n" +
                    "\n" +
                    "\n" +
                    ".navigace a {\n" +
                    "    color: black;\n" +
                    "    text-decoration: none;\n" +
                    "}\n" +
                    "\n" +
                    "\n" +
                    ".navigace a:hover {\n" +
                    "    color: black;\n" +
                    "    text-decoration: underline;\n" +
                    "}\n" +
                    "\n" +
                    ".strana {\n" +
                    "    text-align: right;\n" +
                    "    margin-top: 10px;\n" +
                    "}\n" +
                    "\n" +
                    ".titulniStrana {\n" +
                    "    text-align: center;\n" +
                    "    color: #413f30;\n" +
                    "    font-style: italic;\n" +
                    "    font-size: 250%\n" +
                    "}");
            ulozParametry.executeUpdate();
            ulozParametry.setString(1, "cesta");
            // Output directory; both generation and reading a page back join it with the file name
            // using the platform separator.
            ulozParametry.setString(2, "/tmp/stranky");
            ulozParametry.executeUpdate();
            ulozParametry.setString(1, "nazevSouboru");
            // #cislo# is replaced by a page's 1-based position, e.g. strana3.htm for the third row
            // of the table.
            ulozParametry.setString(2, "strana#cislo#.htm");
            ulozParametry.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        spravaDB = new JPanel();
        jButton2 = new JButton();
        jLabel10 = new JLabel();
        ulozitNastaveni = new JButton();
        nacistNastaveni = new JButton();
        napoveda = new JPanel();
        jLabel8 = new JLabel();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        titulek = new JTextField();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        sablona = new JTextArea();
        jPanel6 = new JPanel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        styl = new JTextField();
        jScrollPane4 = new JScrollPane();
        stylCSS = new JTextArea();
        jPanel2 = new JPanel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        nadpis = new JTextField();
        poradi = new JSpinner();
        jScrollPane3 = new JScrollPane();
        text = new JTextArea();
        jScrollPane2 = new JScrollPane();
        dataTabulka = new JTable();
        smazat = new JButton();
        aktualizovat = new JButton();
        vlozit = new JButton();
        nacist = new JButton();
        jToolBar1 = new JToolBar();
        vlozCitat = new JButton();
        vlozLatinu = new JButton();
        vlozOdstavec = new JButton();
        vlozKonecRadku = new JButton();
        jPanel3 = new JPanel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        vytorit = new JButton();
        nazevSouboru = new JTextField();
        cesta = new JTextField();

        jButton2.setText("Správce DB");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        ulozitNastaveni.setText("Uložit nastavení");
        ulozitNastaveni.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ulozitNastaveniActionPerformed(evt);
            }
        });

        nacistNastaveni.setText("Načíst nastavení");
        nacistNastaveni.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nacistNastaveniActionPerformed(evt);
            }
        });

        GroupLayout spravaDBLayout = new GroupLayout(spravaDB);
        spravaDB.setLayout(spravaDBLayout);
        spravaDBLayout.setHorizontalGroup(
            spravaDBLayout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, spravaDBLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(spravaDBLayout.createParallelGroup(GroupLayout.LEADING, false)
                        .add(GroupLayout.TRAILING, jButton2, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                        .add(GroupLayout.TRAILING, nacistNastaveni, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                        .add(ulozitNastaveni, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jLabel10, GroupLayout.PREFERRED_SIZE, 347, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        spravaDBLayout.setVerticalGroup(
            spravaDBLayout.createParallelGroup(GroupLayout.LEADING)
                .add(spravaDBLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(spravaDBLayout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel10, GroupLayout.DEFAULT_SIZE, 25, Short.MAX_VALUE)
                        .add(jButton2))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(nacistNastaveni)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(ulozitNastaveni)
                    .addContainerGap())
        );

        jLabel8.setText("TODO: napsat nápovědu");

        GroupLayout napovedaLayout = new GroupLayout(napoveda);
        napoveda.setLayout(napovedaLayout);
        napovedaLayout.setHorizontalGroup(
            napovedaLayout.createParallelGroup(GroupLayout.LEADING)
                .add(napovedaLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(jLabel8, GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE)
                    .addContainerGap())
        );
        napovedaLayout.setVerticalGroup(
            napovedaLayout.createParallelGroup(GroupLayout.LEADING)
                .add(napovedaLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(jLabel8)
                    .addContainerGap(354, Short.MAX_VALUE))
        );

        // EXIT_ON_CLOSE ends the JVM only after the window listeners have run, so konec still
        // saves the settings and shuts the database down first.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Tvorba stránek");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                konec(evt);
            }
        });

        jLabel1.setText("Titulek");
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });

        jLabel2.setText("Šablona");
        jLabel2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });

        sablona.setColumns(20);
        sablona.setRows(5);
        jScrollPane1.setViewportView(sablona);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jLabel1)
                        .add(jLabel2))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 435, Short.MAX_VALUE)
                        .add(titulek, GroupLayout.DEFAULT_SIZE, 435, Short.MAX_VALUE))
                    .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel1)
                        .add(titulek, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jLabel2)
                        .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 417, Short.MAX_VALUE))
                    .addContainerGap())
        );

        // Icons are loaded from the classpath; a missing image makes getResource return null, and
        // constructing the ImageIcon then throws, stopping window creation.
        jTabbedPane1.addTab("Šablona", new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/raketa.png")), jPanel1);

        jLabel11.setText("Jméno");

        jLabel12.setText("CSS styl");

        styl.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stylActionPerformed(evt);
            }
        });

        stylCSS.setColumns(20);
        stylCSS.setRows(5);
        jScrollPane4.setViewportView(stylCSS);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel6Layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jLabel12)
                        .add(jLabel11))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jScrollPane4, GroupLayout.DEFAULT_SIZE, 434, Short.MAX_VALUE)
                        .add(styl, GroupLayout.DEFAULT_SIZE, 434, Short.MAX_VALUE))
                    .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel6Layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jPanel6Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel11)
                        .add(styl, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jLabel12)
                        .add(jScrollPane4, GroupLayout.DEFAULT_SIZE, 417, Short.MAX_VALUE))
                    .addContainerGap())
        );

        jTabbedPane1.addTab("Styl", new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/styl.png")), jPanel6);

        jLabel3.setText("Nadpis");

        jLabel4.setText("Pořadí");

        jLabel5.setText("Text");

        nadpis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nadpisActionPerformed(evt);
            }
        });

        poradi.setToolTipText("Pořadí musí být jedinečné");

        text.setColumns(20);
        text.setRows(5);
        jScrollPane3.setViewportView(text);

        // Empty model so the table can be built; the constructor replaces it with the query
        // results.
        dataTabulka.setModel(new ModelTabulky());
        jScrollPane2.setViewportView(dataTabulka);

        smazat.setIcon(new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/editdelete.png")));
        smazat.setText("Smazat");
        smazat.setToolTipText("Odstraní vybranou stránku");
        smazat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                smazatActionPerformed(evt);
            }
        });

        aktualizovat.setIcon(new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/aktualizovat.png")));
        aktualizovat.setText("Aktualizovat");
        aktualizovat.setToolTipText("Uloží změny na stránce");
        aktualizovat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aktualizovatActionPerformed(evt);
            }
        });

        vlozit.setIcon(new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/vlozit.png")));
        vlozit.setText("Vložit");
        vlozit.setToolTipText("Vloží novou stránku");
        vlozit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                vlozitActionPerformed(evt);
            }
        });

        nacist.setIcon(new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/vytvorit.png")));
        nacist.setText("Načíst");
        nacist.setToolTipText("Pokud tato stránka byla už jednou vygenerována, bude načten její text ze souboru (včetně případných úprav)");
        nacist.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nacistActionPerformed(evt);
            }
        });

        // The toolbar stays fixed above the text area instead of being draggable out of the panel.
        jToolBar1.setFloatable(false);

        vlozCitat.setIcon(new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/format.png")));
        vlozCitat.setText("Citát");
        vlozCitat.setMargin(new Insets(2, 14, 2, 25));
        vlozCitat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                vlozCitatActionPerformed(evt);
            }
        });
        // The toolbar buttons insert HTML markup around or at the selection in the page text area.
        jToolBar1.add(vlozCitat);

        vlozLatinu.setIcon(new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/format.png")));
        vlozLatinu.setText("Latina");
        vlozLatinu.setMargin(new Insets(2, 14, 2, 25));
        vlozLatinu.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                vlozLatinuActionPerformed(evt);
            }
        });
        jToolBar1.add(vlozLatinu);

        vlozOdstavec.setIcon(new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/format.png")));
        vlozOdstavec.setText("Odstavec");
        vlozOdstavec.setMargin(new Insets(2, 14, 2, 25));
        vlozOdstavec.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                vlozOdstavecActionPerformed(evt);
            }
        });
        jToolBar1.add(vlozOdstavec);

        vlozKonecRadku.setIcon(new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/format.png")));
        vlozKonecRadku.setText("Konec řádku");
        vlozKonecRadku.setMargin(new Insets(2, 14, 2, 25));
        vlozKonecRadku.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                vlozKonecRadkuActionPerformed(evt);
            }
        });
        jToolBar1.add(vlozKonecRadku);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE)
                        .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                            .add(nacist)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(vlozit)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(aktualizovat)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(smazat))
                        .add(jPanel2Layout.createSequentialGroup()
                            .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                                .add(jLabel3)
                                .add(jLabel4)
                                .add(jLabel5))
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                                .add(poradi, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE)
                                .add(nadpis, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE)
                                .add(jToolBar1, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE)
                                .add(jScrollPane3, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE))))
                    .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jScrollPane2, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(nadpis, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel3))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                        .add(jLabel4)
                        .add(poradi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jToolBar1, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jPanel2Layout.createSequentialGroup()
                            .add(jScrollPane3, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                                .add(smazat)
                                .add(aktualizovat)
                                .add(vlozit)
                                .add(nacist)))
                        .add(jLabel5))
                    .addContainerGap())
        );

        jTabbedPane1.addTab("Data", new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/vlozit.png")), jPanel2);

        jLabel6.setText("Cesta");

        jLabel7.setText("Název souborů");

        vytorit.setIcon(new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/vytvorit.png")));
        vytorit.setText("Vytvořit!");
        vytorit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                vytoritActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jPanel3Layout.createSequentialGroup()
                            .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                                .add(jLabel7)
                                .add(jLabel6))
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                                .add(cesta, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                                .add(nazevSouboru, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)))
                        .add(GroupLayout.TRAILING, vytorit))
                    .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel6)
                        .add(cesta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel7)
                        .add(nazevSouboru, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.RELATED, 373, Short.MAX_VALUE)
                    .add(vytorit)
                    .addContainerGap())
        );

        jTabbedPane1.addTab("Vytvořit", new ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/webator/obrazky/vytvorit.png")), jPanel3);

        getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void vlozCitatActionPerformed(ActionEvent evt) {//GEN-FIRST:event_vlozCitatActionPerformed
        // The opening tag goes at the selection start; the closing tag then goes at the selection
        // end as read after that first insertion.
        text.insert("<div class=\"citace\">", text.getSelectionStart());
        text.insert("</div>", text.getSelectionEnd());
        
    }//GEN-LAST:event_vlozCitatActionPerformed

    private void vlozLatinuActionPerformed(ActionEvent evt) {//GEN-FIRST:event_vlozLatinuActionPerformed
        // Same wrapping as the quote button, with a span of class latina instead of a div.
        text.insert("<span class=\"latina\">", text.getSelectionStart());
        text.insert("</span>", text.getSelectionEnd());
    }//GEN-LAST:event_vlozLatinuActionPerformed

    private void vlozOdstavecActionPerformed(ActionEvent evt) {//GEN-FIRST:event_vlozOdstavecActionPerformed
        // Wraps the selection in a paragraph, with each tag on its own line.
        text.insert("\n<p>\n", text.getSelectionStart());
        text.insert("\n</p>\n", text.getSelectionEnd());
    }//GEN-LAST:event_vlozOdstavecActionPerformed

    private void vlozKonecRadkuActionPerformed(ActionEvent evt) {//GEN-FIRST:event_vlozKonecRadkuActionPerformed
        // Inserts a line break at the selection start only; selected text is kept, not replaced.
        text.insert("\n<br>\n", text.getSelectionStart());
    }//GEN-LAST:event_vlozKonecRadkuActionPerformed

    private void nacistActionPerformed(ActionEvent evt) //GEN-FIRST:event_nacistActionPerformed
    {//GEN-HEADEREND:event_nacistActionPerformed
        // A selected row is required because the file number is the row's position, not its id:
        // row index 2 with strana#cislo#.htm reads strana3.htm, the same name generation gives
        // that row when the rows are unchanged.
        if (dataTabulka.getSelectedRow() != -1)
        {
            String nazevSouboruS = nazevSouboru.getText();
            String cestaS = cesta.getText();
            // An empty path leaves a bare file name, which resolves against the working directory.
            if (!cestaS.equals(""))
            {
                cestaS += File.separator;
            }
            File soubor = new File(cestaS + nazevSouboruS.replaceAll(
                    "#cislo#", String.valueOf(dataTabulka.getSelectedRow() + 1)));
            try
            {
                BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(soubor), "UTF-8"));
                StringBuffer nactenaStranka = new StringBuffer();
                while (br.ready())
                {
                    // A \n is appended after every line read, so the collected text ends with a
                    // newline even if the file did not.
                    nactenaStranka.append(br.readLine() + "\n");
                }
                br.close();
                // Keeps what lies between the first start marker and the next end marker. Without
                // a start marker, element [1] does not exist and the resulting exception is shown
                // as a load error; without an end marker, everything after the start marker is
                // kept.
                String cistyText = nactenaStranka.toString().split("<!-- text-zacatek -->")[1].split("<!-- text-konec -->")[0];
                String staryText = text.getText();
                // Only the edit field changes; the database keeps the old text until the update
                // button stores it.
                text.setText(cistyText);
                // The two messages differ only in telling the user whether the file's text differs
                // from what was in the field.
                if (staryText.equals(cistyText))
                {
                    JOptionPane.showMessageDialog(this, 
                            "Stránka byla úspěšně načtena.\nAle její obsah se nezměnil", 
                            "Stránka načtena", JOptionPane.INFORMATION_MESSAGE);
                }
                else
                {
                    JOptionPane.showMessageDialog(this, 
                            "Změněná stránka byla úspěšně načtena.\nPokud jste s jejím obsahem spokojeni, uložte ji", 
                            "Stránka načtena", JOptionPane.INFORMATION_MESSAGE);
                }
                
            }
            catch (Exception e)
            {
                JOptionPane.showMessageDialog(this, "Stránku se nepodařilo načíst ze souboru.\n"+e.getLocalizedMessage(), "Chyba načítání", JOptionPane.ERROR_MESSAGE);
            }

        }
        else
        {
            JOptionPane.showMessageDialog(this, "Je potřeba v tabulce vybrat stránku, kterou chcete načíst", "Vyberte stránku", JOptionPane.WARNING_MESSAGE);
        }
    }//GEN-LAST:event_nacistActionPerformed

    private void jLabel1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        // Clicking the Titulek label removes the DB management tab, and clicking the Šablona label
        // adds it; there is no other way to reach that tab.
        jTabbedPane1.remove(spravaDB);
    }//GEN-LAST:event_jLabel1MouseClicked

    private void jLabel2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel2MouseClicked
        jTabbedPane1.addTab("Správa DB", spravaDB);
    }//GEN-LAST:event_jLabel2MouseClicked

    private void nacistNastaveniActionPerformed(ActionEvent evt) {//GEN-FIRST:event_nacistNastaveniActionPerformed
        // Overwrites the settings fields with the stored values, discarding edits that were not
        // saved.
        nactiParametry();
    }//GEN-LAST:event_nacistNastaveniActionPerformed

    private void ulozitNastaveniActionPerformed(ActionEvent evt) {//GEN-FIRST:event_ulozitNastaveniActionPerformed
        // Same save that runs when the window closes.
        ulozParametry();
    }//GEN-LAST:event_ulozitNastaveniActionPerformed

    private void stylActionPerformed(ActionEvent evt) {//GEN-FIRST:event_stylActionPerformed
    }//GEN-LAST:event_stylActionPerformed

    private void vytoritActionPerformed(ActionEvent evt) //GEN-FIRST:event_vytoritActionPerformed
    {//GEN-HEADEREND:event_vytoritActionPerformed
        vytvorStranky();
    }//GEN-LAST:event_vytoritActionPerformed

    private void nadpisActionPerformed(ActionEvent evt) {//GEN-FIRST:event_nadpisActionPerformed
    }//GEN-LAST:event_nadpisActionPerformed

    private void smazatActionPerformed(ActionEvent evt) //GEN-FIRST:event_smazatActionPerformed
    {//GEN-HEADEREND:event_smazatActionPerformed
        try
        {
            // Deletes by the number in the spinner, not by the selected row. A number with no row
            // deletes nothing and shows no message, yet still clears the fields.
            smazatStranku.setInt(1, ((Integer) poradi.getValue()).intValue());
            smazatStranku.executeUpdate();
            vynulujPole();

        }
        catch (SQLException ex)
        {
            JOptionPane.showMessageDialog(this, "Stránku se nepodařilo smazat", "Chyba", JOptionPane.ERROR_MESSAGE);
        }
        // The reload runs after both success and failure.
        nactiTabulku();
    }//GEN-LAST:event_smazatActionPerformed

    private void vlozitActionPerformed(ActionEvent evt) //GEN-FIRST:event_vlozitActionPerformed
    {//GEN-HEADEREND:event_vlozitActionPerformed

        try
        {
            // The spinner holds Integer values, and the number becomes the primary key. Any
            // SQLException, not only a duplicate key, shows the uniqueness warning; the fields are
            // then kept so the number can be changed and the insert retried.
            vlozitStranku.setInt(1, ((Integer) poradi.getValue()).intValue());
            vlozitStranku.setString(2, nadpis.getText());
            vlozitStranku.setString(3, text.getText());
            vlozitStranku.executeUpdate();
            vynulujPole();
        }
        catch (SQLException ex)
        {
            JOptionPane.showMessageDialog(this, "Pořadí musí být jedinečné číslo. Změňte jeho hodnotu", "Pozor", JOptionPane.WARNING_MESSAGE);
        }
        nactiTabulku();
    }//GEN-LAST:event_vlozitActionPerformed

    private void aktualizovatActionPerformed(ActionEvent evt) //GEN-FIRST:event_aktualizovatActionPerformed
    {//GEN-HEADEREND:event_aktualizovatActionPerformed
        try
        {
            
            // Parameter indexes follow the SQL text, where id is the third placeholder; the order
            // of the set calls does not matter.
            aktualizovatStranku.setInt(3, ((Integer) poradi.getValue()).intValue());
            aktualizovatStranku.setString(1, nadpis.getText());
            aktualizovatStranku.setString(2, text.getText());
            int zmeneno = aktualizovatStranku.executeUpdate();
            // executeUpdate returns the number of rows changed: 1 means a row with this id existed
            // and was updated, while 0 means no such id, so the fields are kept and a warning is
            // shown.
            if (zmeneno == 1){
                vynulujPole();
            }
            else {
                JOptionPane.showMessageDialog(this, "Je potřeba zadat existující pořadí", "Pozor", JOptionPane.WARNING_MESSAGE);
            }
        }
        catch (SQLException ex)
        {
            JOptionPane.showMessageDialog(this, "Stránku se nepodařilo aktualizovat", "Chyba",  JOptionPane.ERROR_MESSAGE);
        }
        nactiTabulku();
    }//GEN-LAST:event_aktualizovatActionPerformed

    private void konec(WindowEvent evt) //GEN-FIRST:event_konec
    {//GEN-HEADEREND:event_konec
        try
        {
            // Settings are saved before shutdown so the next start loads the current field values.
            // SHUTDOWN makes HSQLDB write out and close its files; the connection is closed
            // afterwards.
            ulozParametry();
            spojeni.commit();
            spojeni.createStatement().execute("SHUTDOWN");
            spojeni.commit();
            spojeni.close();
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
    }//GEN-LAST:event_konec

    private void jButton2ActionPerformed(ActionEvent evt) //GEN-FIRST:event_jButton2ActionPerformed
    {//GEN-HEADEREND:event_jButton2ActionPerformed
        // Shuts the database down and closes the connection, then hides this window and starts
        // HSQLDB's Swing database manager in the same JVM; this window's statements cannot be used
        // after this.
        konec(null);
        setVisible(false);
        DatabaseManagerSwing.main(new String[0]);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Spusti aplikaci Webator.
     * 
     * @param args argumenty prikazove radky, jsou ignorovany
     */
    public static void main(String args[]) 
    {
        // Builds and shows the frame on the event dispatch thread, where Swing components are
        // meant to be created.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new WebatorGUI().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton aktualizovat;
    private JTextField cesta;
    private JTable dataTabulka;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JTabbedPane jTabbedPane1;
    private JToolBar jToolBar1;
    private JButton nacist;
    private JButton nacistNastaveni;
    private JTextField nadpis;
    private JPanel napoveda;
    private JTextField nazevSouboru;
    private JSpinner poradi;
    private JTextArea sablona;
    private JButton smazat;
    private JPanel spravaDB;
    private JTextField styl;
    private JTextArea stylCSS;
    private JTextArea text;
    private JTextField titulek;
    private JButton ulozitNastaveni;
    private JButton vlozCitat;
    private JButton vlozKonecRadku;
    private JButton vlozLatinu;
    private JButton vlozOdstavec;
    private JButton vlozit;
    private JButton vytorit;
    // End of variables declaration//GEN-END:variables
    PreparedStatement celaTabulka;
    PreparedStatement jednaStranka;
    PreparedStatement vlozitStranku;
    PreparedStatement aktualizovatStranku;
    PreparedStatement smazatStranku;
    PreparedStatement smazatParametry;
    PreparedStatement vsechnyParametry;
    PreparedStatement ulozParametry;

    /**
     * Vytvori jednotlive stranky
     */
    private void vytvorStranky() {
        // Input is blocked and a wait cursor shown while the pages are written on the event
        // thread; both are restored after the try, whether it finished or went to the catch.
        setEnabled(false);
        getRootPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try {
            ModelTabulky m = (ModelTabulky) dataTabulka.getModel();
            String stranka = "";
            String sablonaS = sablona.getText();
            String titulekS = titulek.getText();
            String stylS = styl.getText();
            String nazevSouboruS = nazevSouboru.getText();
            String cestaS = cesta.getText();
            // The navigation HTML is built once and is identical on every page.
            String comboS = vytvorCombo();
            if (!cestaS.equals("")) {
                cestaS += File.separator;
            }
            // Pages follow the table's row order, which is id order: ids 10, 20 and 30 become
            // pages 1, 2 and 3, so file numbers are positions, not ids.
            int pocet = m.getRowCount();
            for (int ii = 0; ii < pocet; ii++) {
                int i = ii + 1;
                Radka r = m.getRadka(ii);
                // Each page starts again from the unmodified template text.
                stranka = sablonaS;
                // uzivatelsky text se dosazuje doslova, bez vyznamu znaku $ a \
                stranka = stranka.replace("#titulek#", titulekS);
                stranka = stranka.replace("#styl#", stylS);
                stranka = stranka.replace("#combo#", comboS);
                // replace covers every occurrence; the default template uses #nadpis# in both the
                // title and the h1.
                stranka = stranka.replace("#nadpis#", r.nadpis);
                // The text is wrapped in start and end markers unless the template already
                // contains the start marker, so the load button can later find the text in the
                // written file.
                if (sablonaS.indexOf("<!-- text-zacatek -->") == -1) {
                    stranka = stranka.replace("#text#", "<!-- text-zacatek -->"+ r.text +"<!-- text-konec -->");
                    
                }
                else 
                {
                     stranka = stranka.replace("#text#", r.text);
                }
                // #strana# and #pocet# become the 1-based page number and the total, e.g. Strana:
                // 2 / 5.
                stranka = stranka.replaceAll("#strana#", String.valueOf(i));
                stranka = stranka.replaceAll("#pocet#", String.valueOf(pocet));
                stranka = stranka.replaceAll("#prvni_soubor#", nazevSouboruS.replaceAll("#cislo#", String.valueOf(1)));
                // Neighbour links are clamped: with 5 pages, page 1's previous link points to page
                // 1 via max(0, 1), and page 5's next link points to page 5 via min(6, 5).
                stranka = stranka.replaceAll("#predchozi_soubor#", nazevSouboruS.replaceAll("#cislo#", String.valueOf(Math.max(i - 1, 1))));
                stranka = stranka.replaceAll("#dalsi_soubor#", nazevSouboruS.replaceAll("#cislo#", String.valueOf(Math.min(i + 1, pocet))));
                stranka = stranka.replaceAll("#posledni_soubor#", nazevSouboruS.replaceAll("#cislo#", String.valueOf(pocet)));
                // Opening the file fails if the directory does not exist; the exception ends the
                // loop, and pages already written stay on disk.
                File soubor = new File(cestaS + nazevSouboruS.replaceAll("#cislo#", String.valueOf(i)));
                // Written as UTF-8, the charset declared in the default template's meta tag.
                PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(soubor), "UTF-8"));
                pw.write(stranka);
                pw.close();
            }
            // The stylesheet is written next to the pages under the name in the styl field. That
            // is the same string put into each page's #styl# link, so the relative link resolves.
            PrintWriter pwStyl = new PrintWriter(new OutputStreamWriter(
                    new FileOutputStream(new File(cestaS + styl.getText())), "UTF-8"));
            pwStyl.write(stylCSS.getText());
            pwStyl.close();
            JOptionPane.showMessageDialog(this, "Stránky byly úspěšně vytvořeny", "Hotovo", JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e) {
            // Any failure, from file access to encoding, ends generation with one error dialog
            // carrying the exception's message.
            JOptionPane.showMessageDialog(this, "Při vytváření stránek došlo k chybě:\n"+e.getLocalizedMessage(), "Chyba", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            
        }
        // Restores the cursor and input that were blocked at the start of the method.
        getRootPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setEnabled(true);
    }

    /**
     * Vytvori combo
     */
    private String vytvorCombo() {
        ModelTabulky m = (ModelTabulky) dataTabulka.getModel();
        String nazevSouboruS = nazevSouboru.getText();
        int pocet = m.getRowCount();
        StringBuffer combo = new StringBuffer();
        // An HTML select whose onchange sends the browser to the chosen option's value. The first
        // two options both point to #abc and serve as a prompt and a divider.
        combo.append("<select onchange=\"window.location.href = this.options[this.selectedIndex].value\"><option value=\"#abc\" selected=\"selected\">Jdi na...</option><option value=\"#abc\">---------</option>");
        // One option per row, in table order, whose value is the page's file name; two rows give
        // strana1.htm and strana2.htm with the default name.
        for (int ii = 0; ii < pocet; ii++) {
            int i = ii + 1;
            Radka r = m.getRadka(ii);
            nazevSouboruS.replaceAll("#cislo#", String.valueOf(i));
            // Headings are placed into the option labels unchanged, so any HTML in a heading stays
            // markup.
            combo.append("<option value=\"" + nazevSouboruS.replaceAll("#cislo#", String.valueOf(i)) + "\">" + r.nadpis + "</option>");
        }
        combo.append("</select>");
        return combo.toString();
    }
}
