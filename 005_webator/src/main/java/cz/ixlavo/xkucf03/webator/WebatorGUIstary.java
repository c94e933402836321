/*
 * Builds a Swing window for composing pages from a title field, an editable HTML template
 * prefilled with #...# markers, a table in a titled panel, a second panel holding an editable
 * stylesheet, and a button. The constructor calls initComponents once. That method creates all
 * twelve components, fills their default texts, places each text area or table in a scroll pane
 * and arranges everything with GroupLayout. It then sizes the frame with pack. main builds and
 * shows the frame on the Swing event dispatch thread.
 */
package cz.ixlavo.xkucf03.webator;

import java.awt.EventQueue;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class WebatorGUIstary extends JFrame {

    /**
     * Every component field is assigned only in initComponents, so each stays null until the
     * constructor has run.
     */
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JTable jTable1;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextField textTitulek;

    /**
     * main calls this on the event dispatch thread, where Swing expects components to be created.
     */
    public WebatorGUIstary() {
        initComponents();
    }

    /**
     * All components are instantiated first so the layout groups below can refer to them, and pack
     * comes last because it needs the finished layouts to work out the frame size.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        textTitulek = new JTextField();
        jButton1 = new JButton();
        jLabel3 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jPanel1 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jPanel2 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();

        // Closing this window exits the whole JVM, not just the frame.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        jLabel1.setText("Titulek");

        jButton1.setText("Vytvořit!");

        jLabel3.setText("Šablona");

        // 20 columns by 5 rows sets only the area's own preferred size; the layout gives its
        // scroll pane a preferred width of 578 pixels.
        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        // The default template holds #styl# in the stylesheet link, #titulek# and #nadpis# in the
        // title, #nadpis# again in the heading, #text# for the body, #strana# and #pocet# in the
        // page counter, four #..._soubor# link targets and #combo#; this class never replaces
        // them.
        jTextArea1.setText("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head>\n\t<meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n\t<link rel=\"stylesheet\" type=\"text/css\" href=\"#styl#\">\t\n\t<title>#titulek# #nadpis#</title>\t\n</head>\n\n<body>\n<h1>#nadpis#</h1>\n#text#\n\n<div class=\"strana\">\nStrana: #strana# / #pocet#\n</div>\n\n<table class=\"navigace\">\n<tbody>\n<tr>\n<td style=\"text-align: left;\">\n&nbsp;&nbsp;&nbsp;\n<a href=\"#prvni_soubor#\"> &lt;&lt; První</a> |\n<a href=\"#predchozi_soubor#\">&lt; Předchozí</a> |\n<a href=\"#dalsi_soubor#\">Další &gt;</a> |\n<a href=\"#posledni_soubor#\">Poslední &gt;&gt;</a>\n</td>\n<td style=\"text-align: right;\">#combo#&nbsp;&nbsp;&nbsp;</td>\n<tr>\n</tbody>\n</table>\n\n</body>\n</html>");
        jScrollPane1.setViewportView(jTextArea1);

        jPanel1.setBorder(BorderFactory.createTitledBorder("Úprava stránky"));

        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);
        // The default stylesheet styles the h1 heading and the strana and navigace classes that
        // the template in jTextArea1 produces.
        jTextArea2.setText("body {\n    font-family: Verdana, Arial CE, Arial, Helvetica, sans-serif;\n    background: #ded6a3;\n    margin-top: 40px;\n    background-image: url('navigace.gif');\n    background-repeat: repeat-x;\n}\n\nh1 {\n    color: #413f30;\n}\n\n.citace {\n    color: blue;\n    padding-left: 64px;\n    padding-right: 64px;\n    font-style: italic;\n}\n\n.navigace {\n   position: absolute;\n   left: 0px;\n   top: 0px;\n   background: green;\n   background-image: url(navigace.gif);\n   width: 100%;\n   height: 32px;\n   padding: 0px;\n   margin: 0px;\n   border: none;\n}\n\n.navigace td {\n   padding: 0px;\n   margin: 0px;\n}\n\n\n.navigace a {\n    color: black;\n    text-decoration: none;\n}\n\n\n.navigace a:hover {\n    color: black;\n    text-decoration: underline;\n}\n\n.strana {\n    text-align: right;\n    margin-top: 10px;\n}\n\n.titulniStrana {\n    text-align: center;\n    color: #413f30;\n    font-style: italic;\n    font-size: 250%\n}");
        jScrollPane3.setViewportView(jTextArea2);

        // Horizontally there is a fixed 33-pixel indent, then the stylesheet pane at its preferred
        // width, then a gap preferring 350 pixels with no upper limit, so extra width becomes
        // empty space rather than a wider pane.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(33, 33, 33)
                .add(jScrollPane3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(350, Short.MAX_VALUE))
        );
        // The pane keeps its preferred height, and a gap preferring 121 pixels takes up any extra
        // height below it.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(jScrollPane3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(121, Short.MAX_VALUE))
        );

        // The outer call receives a border rather than a title, so it wraps the "Stránky" titled
        // border in a second titled border with no title text.
        jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder("Stránky")));

        // The table starts with four rows of null cells under four headers, and DefaultTableModel
        // lets the user edit every cell.
        jTable1.setModel(new DefaultTableModel(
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
        jScrollPane2.setViewportView(jTable1);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The table's scroll pane fills the panel, preferring 613 by 136 pixels and able to
        // stretch without limit in both directions.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
        );

        // All rows share one column between container gaps: jPanel2 and the two text components
        // stretch with the window, while jPanel1 stays at its preferred width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jButton1)
                        .addPreferredGap(LayoutStyle.RELATED))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel3)
                            .add(jLabel1))
                        .add(4, 4, 4)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(textTitulek, GroupLayout.DEFAULT_SIZE, 578, Short.MAX_VALUE)
                            .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 578, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // From top to bottom the window holds the title row, the template row, the table panel at
        // its preferred height, the stylesheet panel and the button.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(textTitulek, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel3)
                    .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton1)
                .addContainerGap())
        );

        // pack sizes the frame from the preferred sizes of the finished layout; called before the
        // layouts were set, it would size the frame from empty content.
        pack();
    }

    public static void main(String args[]) {
        
        // invokeLater moves the frame's creation and display onto the event dispatch thread and
        // returns at once, so main ends while the window stays open.
        EventQueue.invokeLater(new Runnable() {
            
            public void run() {
                new WebatorGUIstary().setVisible(true);
            }
        });
    }

}
