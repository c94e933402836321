/*
 * Builds a fixed-size Swing window whose tabs collect numbers from text fields, pass them to the
 * static calculators in Podnikovka, round each result with Zaokrouhlovani to zaokrouhlovatNa
 * places and print it in a read-only text area on the same tab. Every Počítej handler follows the
 * same order: its own overVstupy check runs first and, on failure, writes a hint and returns
 * before any parsing. On success, efektPocitani rewinds the progress bar, restarts its timer and
 * plays a sound, and only then is the result computed and shown. Percent inputs are divided by 100
 * before each call, and the WACC result is multiplied back by 100 for display. The progress bar,
 * its timer and three audio clips are shared by all tabs; hovering the about text or clicking the
 * bar switches between two of the clips.
 */
package cz.ixlavo.xkucf03.pocitani.ekonomie;

import cz.ixlavo.xkucf03.pocitani.matematika.Zaokrouhlovani;
import cz.ixlavo.xkucf03.util.NumericDocument;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Font;

import javax.swing.ImageIcon;

/**
 * The Main GUI.
 */
public class PodnikovkaGUI extends javax.swing.JFrame {
    /**
     * Result of the last two-period calculation; overwritten on each successful Počítej on the
     * first tab and read right away to fill the output and to test for negative values.
     */
    FixniVariabilniNaklady dveObdobi_FNVN;
    /**
     * Number of decimal places handed to Zaokrouhlovani.Zaokrouhli for every displayed result, so
     * changing it changes the output of all calculating tabs at once.
     */
    int zaokrouhlovatNa = 2;
    /**
     * Clips are loaded from resources looked up relative to this class when the frame is
     * constructed, before the constructor body runs; this one plays on each successful calculation
     * through efektPocitani.
     */
    AudioClip zvuk_vypocet = Applet.newAudioClip(this.getClass().getResource("zvuky/vypocet.wav"));
    /**
     * Played while the pointer is over the about text; stopped when the pointer leaves it or when
     * the progress bar is clicked.
     */
    AudioClip zvuk_la = Applet.newAudioClip(this.getClass().getResource("zvuky/la.mid"));
    /**
     * Played when the progress bar is clicked and stopped when the pointer enters the about text,
     * so these handlers never leave both music clips running together.
     */
    AudioClip zvuk_holkyamasiny = Applet.newAudioClip(this.getClass().getResource("zvuky/holkyamasiny.mid"));

    /**
     * Creates the GUI.
     */
    public PodnikovkaGUI() {
        // Must run first: every component field used below is null until initComponents creates
        // it.
        initComponents();
        // The background image is set here rather than in initComponents; pozadi was added last
        // there, so it is painted behind the tabs and the progress bar.
        this.pozadi.setIcon(new ImageIcon(this.getClass().getResource("obrazky/blue-bend.jpg")));
        this.setFocusable(true);
        panel.setFont(new Font(null, Font.PLAIN, 14));
        // Tabs are added here, not in initComponents, and the order of these calls is the order
        // shown: two-period costs, WACC, interest, about.
        panel.addTab("FN VN Dvě období", new ImageIcon(this.getClass().getResource("obrazky/colorscm.png")), dveObdobi, "Počítá fixní a variabilní náklady pomocí metody dvou období");
        panel.addTab("WACC", new ImageIcon(this.getClass().getResource("obrazky/colorscm.png")), wacc, "Počítá vážené průměrné kapitálové náklady");
        panel.addTab("Úroky", new ImageIcon(this.getClass().getResource("obrazky/colorscm.png")), uroky, "Počítání s úroky: střadatel, úročitel, fondovatel...");
        panel.addTab("O programu", new ImageIcon(this.getClass().getResource("obrazky/info.png")), oProgramu, "Informace o programu");
        //      nastavi ze NumericDocument
        dveObdobi_1Q.setDocument(new NumericDocument());
        dveObdobi_1TC.setDocument(new NumericDocument());
        dveObdobi_2Q.setDocument(new NumericDocument());
        dveObdobi_2TC.setDocument(new NumericDocument());
        // The WACC text fields get the same document type; the slider needs none because its value
        // is read as an int.
        wacc_CKnaklady.setDocument(new NumericDocument());
        wacc_VKnaklady.setDocument(new NumericDocument());
        wacc_DanovaSazba.setDocument(new NumericDocument());
        // A slider fires its change listener only when its value changes, so the handler is called
        // once by hand to fill the VK and CK labels for the start position; with Swing's default
        // range 0 to 100 and start value 50 both read 50%. Passing null works because the handler
        // never reads its event.
        wacc_PomerCKVKStateChanged(null);
        // Each field gets its own NumericDocument instance; a Swing document holds its field's
        // text, so sharing one would make fields mirror each other.
        uroky_urocitel_SH.setDocument(new NumericDocument());
        uroky_urocitel_i.setDocument(new NumericDocument());
        uroky_urocitel_n.setDocument(new NumericDocument());
        uroky_odurocitel_BH.setDocument(new NumericDocument());
        uroky_odurocitel_i.setDocument(new NumericDocument());
        uroky_odurocitel_n.setDocument(new NumericDocument());
        //     startuje timer
        progress_timer.start();
    }

    /**
     * Initialize GUI components.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every component is created before any is configured, because later steps link components
        // to each other, such as setNextFocusableComponent pointing at a button that must already
        // exist.
        dveObdobi = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        dveObdobi_1Q = new javax.swing.JTextField();
        dveObdobi_2Q = new javax.swing.JTextField();
        dveObdobi_1TC = new javax.swing.JTextField();
        dveObdobi_2TC = new javax.swing.JTextField();
        dveObdobi_Pocitej = new javax.swing.JButton();
        dveObdobi_vystup = new javax.swing.JTextArea();
        oProgramu = new javax.swing.JPanel();
        jTextArea1 = new javax.swing.JTextArea();
        // Timer bean whose ticks advance the progress bar; it is configured below and started from
        // the constructor, efektPocitani and progressMouseClicked.
        progress_timer = new org.netbeans.examples.lib.timerbean.Timer();
        uroky = new javax.swing.JScrollPane();
        uroky2 = new javax.swing.JPanel();
        uroky_urocitel_Pocitej = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel11 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        uroky_urocitel_SH = new javax.swing.JTextField();
        uroky_urocitel_i = new javax.swing.JTextField();
        uroky_urocitel_n = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        uroky_urocitel_vystup = new javax.swing.JTextArea();
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        uroky_odurocitel_Pocitej = new javax.swing.JButton();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        uroky_odurocitel_n = new javax.swing.JTextField();
        uroky_odurocitel_i = new javax.swing.JTextField();
        uroky_odurocitel_BH = new javax.swing.JTextField();
        jLabel28 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        uroky_odurocitel_vystup = new javax.swing.JTextArea();
        wacc = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        wacc_procentVK = new javax.swing.JLabel();
        wacc_procentCK = new javax.swing.JLabel();
        wacc_PomerCKVK = new javax.swing.JSlider();
        wacc_CKnaklady = new javax.swing.JTextField();
        wacc_VKnaklady = new javax.swing.JTextField();
        wacc_DanovaSazba = new javax.swing.JTextField();
        wacc_Pocitej = new javax.swing.JButton();
        wacc_vystup = new javax.swing.JTextArea();
        jLabel9 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        panel = new javax.swing.JTabbedPane();
        progress = new javax.swing.JProgressBar();
        pozadi = new javax.swing.JLabel();

        // Every panel here uses AbsoluteLayout, so each add passes fixed x, y, width and height
        // constraints and nothing reflows; this matches the frame being made non-resizable further
        // down.
        dveObdobi.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("1. období:");
        jLabel1.setToolTipText("Vyberte období s nejvyšším a nejnižším vyrobeným množstvím");
        jLabel1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        dveObdobi.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, -1, 50));

        jLabel2.setText("2. období:");
        jLabel2.setToolTipText("");
        dveObdobi.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, -1));

        jLabel3.setText("Množství:");
        jLabel3.setToolTipText("Vyráběné množství v naturálních jednotkách");
        dveObdobi.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, -1, -1));

        jLabel4.setText("Celkové náklady:");
        dveObdobi.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, -1, -1));

        dveObdobi.add(dveObdobi_1Q, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 30, 80, -1));

        dveObdobi.add(dveObdobi_2Q, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 60, 80, -1));

        // Tab order on this tab is set only from the total-cost fields: first-period total cost
        // jumps to second-period quantity, and second-period total cost jumps to the button.
        dveObdobi_1TC.setNextFocusableComponent(dveObdobi_2Q);
        dveObdobi.add(dveObdobi_1TC, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 30, 80, -1));

        dveObdobi_2TC.setNextFocusableComponent(dveObdobi_Pocitej);
        dveObdobi.add(dveObdobi_2TC, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 60, 80, -1));

        dveObdobi_Pocitej.setText("Počítej");
        // Each Počítej button forwards to a named handler method, keeping the calculation logic
        // out of the anonymous listeners.
        dveObdobi_Pocitej.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dveObdobi_PocitejActionPerformed(evt);
            }
        });
        dveObdobi.add(dveObdobi_Pocitej, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 30, 210, 50));

        // Output areas are read-only and non-opaque, so the result text is drawn straight over the
        // panel and the user cannot edit it.
        dveObdobi_vystup.setEditable(false);
        dveObdobi_vystup.setOpaque(false);
        dveObdobi.add(dveObdobi_vystup, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 450, 90));

        oProgramu.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        oProgramu.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                oProgramuMouseEntered(evt);
            }
        });

        jTextArea1.setEditable(false);
        jTextArea1.setText("Ahoj,\n\ntohle je program Podniková ekonomika\n");
        jTextArea1.setOpaque(false);
        // Entering and leaving the about text drives the music clips through the two hover
        // handlers.
        jTextArea1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextArea1MouseClicked(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jTextArea1MouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextArea1MouseEntered(evt);
            }
        });

        oProgramu.add(jTextArea1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 510, 310));

        /** Nastaveni Timer */
        progress_timer.setDelay(10L);
        // Each tick calls progress_timerOnTime, which adds 1 to the bar until it reaches 100, so a
        // full bar takes 100 ticks of the delay set above.
        progress_timer.addTimerListener(new org.netbeans.examples.lib.timerbean.TimerListener() {
            public void onTime(java.awt.event.ActionEvent evt) {
                progress_timerOnTime(evt);
            }
        });

        uroky2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        uroky_urocitel_Pocitej.setText("Počítej");
        // The compounding fields form a focus cycle: present value, rate, periods, button, then
        // back to present value.
        uroky_urocitel_Pocitej.setNextFocusableComponent(uroky_urocitel_SH);
        uroky_urocitel_Pocitej.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                uroky_urocitel_PocitejActionPerformed(evt);
            }
        });

        uroky2.add(uroky_urocitel_Pocitej, new org.netbeans.lib.awtextra.AbsoluteConstraints(263, 40, 180, -1));

        uroky2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 430, 10));

        jLabel11.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.PLAIN, 16));
        jLabel11.setText("Úročitel");
        uroky2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 20));

        jLabel15.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.PLAIN, 16));
        jLabel15.setText("Zbytek - ve výstavbě");
        uroky2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 390, -1, 20));

        uroky_urocitel_SH.setNextFocusableComponent(uroky_urocitel_i);
        uroky2.add(uroky_urocitel_SH, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 40, 80, -1));

        uroky_urocitel_i.setNextFocusableComponent(uroky_urocitel_n);
        uroky2.add(uroky_urocitel_i, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 70, 80, -1));

        uroky_urocitel_n.setNextFocusableComponent(uroky_urocitel_Pocitej);
        uroky2.add(uroky_urocitel_n, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 100, 80, -1));

        jLabel19.setText("Současná hodnota:");
        uroky2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));

        jLabel20.setText("Úroková sazba:");
        uroky2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        jLabel21.setText("Počet období:");
        uroky2.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, -1, 20));

        uroky_urocitel_vystup.setEditable(false);
        uroky_urocitel_vystup.setLineWrap(true);
        uroky_urocitel_vystup.setOpaque(false);
        uroky2.add(uroky_urocitel_vystup, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 70, 180, 50));

        jLabel22.setText("Kč");
        uroky2.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 40, -1, 20));

        jLabel23.setText("%");
        uroky2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 70, -1, 20));

        jLabel24.setText("let");
        jLabel24.setToolTipText("V případě roční úrokové míry. Nebo jiné období, ale musí odpovídat úrokové míře");
        uroky2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 100, -1, 20));

        uroky2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, 430, 10));

        uroky_odurocitel_Pocitej.setText("Počítej");
        // Same cycle for the discounting section: future value, rate, periods, button, then back
        // to future value.
        uroky_odurocitel_Pocitej.setNextFocusableComponent(uroky_odurocitel_BH);
        uroky_odurocitel_Pocitej.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                uroky_odurocitel_PocitejActionPerformed(evt);
            }
        });

        uroky2.add(uroky_odurocitel_Pocitej, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 170, 180, -1));

        jLabel25.setText("Kč");
        uroky2.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 170, -1, 20));

        jLabel26.setText("%");
        uroky2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 200, -1, 20));

        jLabel27.setText("let");
        jLabel27.setToolTipText("V případě roční úrokové míry. Nebo jiné období, ale musí odpovídat úrokové míře");
        uroky2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 230, -1, 20));

        uroky_odurocitel_n.setNextFocusableComponent(uroky_odurocitel_Pocitej);
        uroky2.add(uroky_odurocitel_n, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 230, 80, -1));

        uroky_odurocitel_i.setNextFocusableComponent(uroky_odurocitel_n);
        uroky_odurocitel_i.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                uroky_odurocitel_iActionPerformed(evt);
            }
        });

        uroky2.add(uroky_odurocitel_i, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 200, 80, -1));

        uroky_odurocitel_BH.setNextFocusableComponent(uroky_odurocitel_i);
        uroky2.add(uroky_odurocitel_BH, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 170, 80, -1));

        jLabel28.setText("Budoucí hodnota:");
        uroky2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, -1, -1));

        jLabel29.setText("Úroková sazba:");
        uroky2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, -1, 20));

        jLabel30.setText("Počet období:");
        uroky2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, 20));

        jLabel12.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.PLAIN, 16));
        jLabel12.setText("Odúročitel");
        uroky2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, 20));

        uroky_odurocitel_vystup.setEditable(false);
        uroky_odurocitel_vystup.setLineWrap(true);
        uroky_odurocitel_vystup.setOpaque(false);
        uroky2.add(uroky_odurocitel_vystup, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 200, 180, 50));

        // The interest panel sits inside a scroll pane, so content placed below the visible tab
        // height can still be scrolled to.
        uroky.setViewportView(uroky2);

        wacc.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setText("Náklady na CK:");
        wacc.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, 20));

        jLabel6.setText("Náklady na VK:");
        wacc.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 20));

        jLabel7.setText("Danová sazba:");
        wacc.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, 20));

        wacc_procentVK.setText("VK");
        wacc.add(wacc_procentVK, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 70, -1));

        wacc_procentCK.setText("CK");
        wacc_procentCK.setMaximumSize(null);
        wacc_procentCK.setMinimumSize(null);
        wacc_procentCK.setPreferredSize(null);
        wacc.add(wacc_procentCK, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 120, 70, -1));

        wacc_PomerCKVK.setToolTipText("Poměr mezi cizím a vlastním kapitálem");
        wacc_PomerCKVK.setNextFocusableComponent(wacc_Pocitej);
        // Moving the slider updates the VK and CK share labels immediately; the value itself is
        // read again only when WACC is computed.
        wacc_PomerCKVK.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                wacc_PomerCKVKStateChanged(evt);
            }
        });

        wacc.add(wacc_PomerCKVK, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 460, -1));

        wacc_CKnaklady.setNextFocusableComponent(wacc_DanovaSazba);
        wacc.add(wacc_CKnaklady, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 150, -1));

        // Focus order is VK cost, CK cost, tax rate, slider, button, which follows the on-screen
        // top-to-bottom order rather than the order in which these fields were created.
        wacc_VKnaklady.setNextFocusableComponent(wacc_CKnaklady);
        wacc.add(wacc_VKnaklady, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 150, -1));

        wacc_DanovaSazba.setNextFocusableComponent(wacc_PomerCKVK);
        wacc.add(wacc_DanovaSazba, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 150, -1));

        wacc_Pocitej.setText("Počítej");
        wacc_Pocitej.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                wacc_PocitejActionPerformed(evt);
            }
        });

        wacc.add(wacc_Pocitej, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 10, 190, 80));

        wacc_vystup.setEditable(false);
        wacc_vystup.setOpaque(false);
        wacc.add(wacc_vystup, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 460, 80));

        jLabel9.setText("%");
        wacc.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 70, 10, 20));

        jLabel8.setText("%");
        wacc.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, -1, 20));

        jLabel10.setText("%");
        wacc.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 40, -1, 20));

        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        setTitle("Podniková ekonomika");
        setName("PodnikovkaGUI_okno");
        // Fixed size because every child uses absolute coordinates that would not follow a resized
        // frame.
        setResizable(false);
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                formComponentResized(evt);
            }
        });
        // Closing the window ends the whole JVM through exitForm.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        panel.setAutoscrolls(true);
        getContentPane().add(panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 490, 360));

        // Clicking the progress bar replays the bar animation and switches the music clip.
        progress.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                progressMouseClicked(evt);
            }
        });

        getContentPane().add(progress, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 370, 490, -1));

        // Added last, so it is last in the content pane's z-order and painted beneath the tabs and
        // progress bar; its 510 by 390 bounds cover the whole frame.
        getContentPane().add(pozadi, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 510, 390));

        // pack sizes the window to the layout's preferred size once all components are in place.
        pack();
    }//GEN-END:initComponents

    private void uroky_odurocitel_iActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_uroky_odurocitel_iActionPerformed
    }//GEN-LAST:event_uroky_odurocitel_iActionPerformed

    /**
     * Discounts a future value to a present value. Validation runs before any parse, so blank
     * fields produce the hint instead of a parse exception; the rate is typed in percent and
     * divided by 100 (5 becomes 0.05), the period count is parsed as an int, and the rounded
     * result is appended after the heading with a Kč suffix.
     */
    private void uroky_odurocitel_PocitejActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_uroky_odurocitel_PocitejActionPerformed
        if (!uroky_odurocitel_overVstupy()) {
            uroky_odurocitel_vystup.setText("Zadejte všechny hodnoty.");
            return;
        }
        efektPocitani();
        // setText replaces any earlier result or hint before append adds the number, so repeated
        // clicks do not pile up text.
        uroky_odurocitel_vystup.setText("Současná hodnota:\n");
        uroky_odurocitel_vystup.append(Double.toString(Zaokrouhlovani.Zaokrouhli(Podnikovka.odurocitelSH(Double.parseDouble(uroky_odurocitel_BH.getText()),
                Double.parseDouble(uroky_odurocitel_i.getText()) / 100,
                Integer.parseInt(uroky_odurocitel_n.getText())), zaokrouhlovatNa)) + " Kč");

    }//GEN-LAST:event_uroky_odurocitel_PocitejActionPerformed

    /**
     * Compounds a present value forward with the same steps as the discounting handler: validate,
     * play the effect, write the heading, then append Podnikovka.urocitelBH's result rounded to
     * zaokrouhlovatNa places; a rate typed as 8 reaches the calculator as 0.08.
     */
    private void uroky_urocitel_PocitejActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_uroky_urocitel_PocitejActionPerformed
        if (!uroky_urocitel_overVstupy()) {
            uroky_urocitel_vystup.setText("Zadejte všechny hodnoty.");
            return;
        }
        efektPocitani();
        uroky_urocitel_vystup.setText("Budoucí hodnota:\n");
        uroky_urocitel_vystup.append(Double.toString(Zaokrouhlovani.Zaokrouhli(Podnikovka.urocitelBH(Double.parseDouble(uroky_urocitel_SH.getText()),
                Double.parseDouble(uroky_urocitel_i.getText()) / 100,
                Integer.parseInt(uroky_urocitel_n.getText())), zaokrouhlovatNa)) + " Kč");
    }

    /**
     * Stops the clip started from the progress bar before starting this one, so only one of the
     * two plays through these handlers.
     */
    private void jTextArea1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextArea1MouseEntered
        zvuk_holkyamasiny.stop();
        zvuk_la.play();
    }//GEN-LAST:event_jTextArea1MouseEntered

    private void oProgramuMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_oProgramuMouseEntered
    }//GEN-LAST:event_oProgramuMouseEntered

    /**
     * Stops only the clip started on entry; the other one stays as it was.
     */
    private void jTextArea1MouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextArea1MouseExited
        zvuk_la.stop();
    }//GEN-LAST:event_jTextArea1MouseExited

    private void jTextArea1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextArea1MouseClicked
    }//GEN-LAST:event_jTextArea1MouseClicked

    /**
     * Mirror of the hover handler: stops the hover clip, plays the other one, and replays the bar
     * from 0 by restarting the timer.
     */
    private void progressMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_progressMouseClicked
        zvuk_la.stop();
        zvuk_holkyamasiny.play();
        progress.setValue(0);
        progress_timer.start();
    }//GEN-LAST:event_progressMouseClicked

    /**
     * Passes CK cost, VK cost and tax rate, each divided by 100, plus the VK share taken from the
     * slider. The slider holds the CK percent, so the fourth argument is 1 − slider/100: slider 30
     * gives 0.7, matching the label VK: 70%. The returned value is multiplied by 100, rounded to
     * zaokrouhlovatNa places and shown with a % sign. Note that CK cost comes first in the
     * argument list.
     */
    private void wacc_PocitejActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_wacc_PocitejActionPerformed
        if (!wacc_overVstupy()) {
            // The hint covers both failure cases of wacc_overVstupy: a blank field, or a tax rate
            // outside 0 to 100.
            wacc_vystup.setText("Musíte zadat všechny hodnoty\na daňová sazba musí být v rozsahu mezi 0 - 100");
            return;
        }
        efektPocitani();
        wacc_vystup.setText("Vážené průměrné kapitálové náklady jsou: ");
        wacc_vystup.append(
                String.valueOf(Zaokrouhlovani.Zaokrouhli(Podnikovka.WACC(Double.parseDouble(wacc_CKnaklady.getText()) / 100,
                Double.parseDouble(wacc_VKnaklady.getText()) / 100,
                Double.parseDouble(wacc_DanovaSazba.getText()) / 100,
                (1 - ((double) wacc_PomerCKVK.getValue() / 100))) * 100, zaokrouhlovatNa)) + "%");
    }

    /**
     * Splits the slider's 0 to 100 value into complementary shares: value 30 shows CK: 30% and VK:
     * 70%. The event is never read, which lets the constructor call this with null.
     */
    private void wacc_PomerCKVKStateChanged(javax.swing.event.ChangeEvent evt) {
        wacc_procentVK.setText("VK: " + String.valueOf(100 - wacc_PomerCKVK.getValue()) + "%");
        wacc_procentCK.setText("CK: " + String.valueOf(wacc_PomerCKVK.getValue()) + "%");
    }
    private void formComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentResized
    }//GEN-LAST:event_formComponentResized

    /**
     * Advances the bar one step per tick and holds at 100; the bar animates again only after its
     * value is reset to 0, as efektPocitani and progressMouseClicked do.
     */
    private void progress_timerOnTime(java.awt.event.ActionEvent evt) {
        if (progress.getValue() != 100) {
            progress.setValue(progress.getValue() + 1);
        }
    }
    /**
     * Builds the two (quantity, total cost) pairs in field order, first period then second, and
     * hands them to Podnikovka.FnVnDveObdobi. The returned object is kept in dveObdobi_FNVN; its
     * fixed and variable parts are rounded for display and also written out as the cost function
     * TC = F + V*Q.
     */
    private void dveObdobi_PocitejActionPerformed(java.awt.event.ActionEvent evt) {
        if (!dveObdobi_overVstupy()) {
            dveObdobi_vystup.setText("Zadejte všechny čtyři hodnoty");
            return;
        }
        efektPocitani();
        dveObdobi_FNVN = Podnikovka.FnVnDveObdobi(new MnozstviCelkoveNaklady[]{
                    new MnozstviCelkoveNaklady(Double.parseDouble(dveObdobi_1Q.getText()), Double.parseDouble(dveObdobi_1TC.getText())),
                    new MnozstviCelkoveNaklady(Double.parseDouble(dveObdobi_2Q.getText()), Double.parseDouble(dveObdobi_2TC.getText()))
                });
        dveObdobi_vystup.setText("Fixní náklady: " + Zaokrouhlovani.Zaokrouhli(dveObdobi_FNVN.getFixni(), zaokrouhlovatNa) + "\n"
                + "Variabilní náklady: " + Zaokrouhlovani.Zaokrouhli(dveObdobi_FNVN.getVariabilni(), zaokrouhlovatNa) + "\n"
                + "TC = " + Zaokrouhlovani.Zaokrouhli(dveObdobi_FNVN.getFixni(), zaokrouhlovatNa) + " + " + Zaokrouhlovani.Zaokrouhli(dveObdobi_FNVN.getVariabilni(), zaokrouhlovatNa) + "*Q");
        // The sign test uses the unrounded values from the calculator, not the displayed ones, and
        // the warning is appended below the results rather than replacing them.
        if ((dveObdobi_FNVN.getVariabilni() < 0) || (dveObdobi_FNVN.getFixni() < 0)) {
            dveObdobi_vystup.append("\n\nNěco je špatně: vyšla záporná hodnota");
        }
    }
    /**
     * Exits with status 0 on window close, so the timer and any playing clip end with the process.
     */
    private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        System.exit(0);
    }//GEN-LAST:event_exitForm

    /**
     * Main method
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Constructing the frame loads the images and sounds and starts the progress timer before
        // the window is shown.
        new PodnikovkaGUI().show();
    }

    /**
     * Reports whether all four two-period fields are non-empty; only an exactly empty string
     * counts as missing. Contents are not parsed here, so their form is left to the fields'
     * documents and to the later parse.
     */
    private boolean dveObdobi_overVstupy() {
        if (dveObdobi_1Q.getText().equalsIgnoreCase("")) {
            return false;
        }
        if (dveObdobi_1TC.getText().equalsIgnoreCase("")) {
            return false;
        }
        if (dveObdobi_2Q.getText().equalsIgnoreCase("")) {
            return false;
        }
        if (dveObdobi_2TC.getText().equalsIgnoreCase("")) {
            return false;
        }
        return true;
    }

    /**
     * Tests all three fields for emptiness first, so the tax rate is parsed only after it is known
     * to be non-empty. The rate must lie within 0 to 100 inclusive: 100 passes and 100.5 fails.
     * The two cost fields get no range check.
     */
    private boolean wacc_overVstupy() {
        if (wacc_VKnaklady.getText().equalsIgnoreCase("")) {
            return false;
        }
        if (wacc_CKnaklady.getText().equalsIgnoreCase("")) {
            return false;
        }
        if (wacc_DanovaSazba.getText().equalsIgnoreCase("")) {
            return false;
        }
        if ((Double.parseDouble(wacc_DanovaSazba.getText()) > 100) || (Double.parseDouble(wacc_DanovaSazba.getText()) < 0)) {
            return false;
        }
        return true;
    }

    /**
     * Besides emptiness, rejects a negative period count: -1 fails and 0 passes. Present value and
     * rate may be any number the document allows.
     */
    private boolean uroky_urocitel_overVstupy() {
        if (uroky_urocitel_SH.getText().equalsIgnoreCase("")) {
            return false;
        }
        if (uroky_urocitel_i.getText().equalsIgnoreCase("")) {
            return false;
        }
        if (uroky_urocitel_n.getText().equalsIgnoreCase("")) {
            return false;
        }
        if (Double.parseDouble(uroky_urocitel_n.getText()) < 0) {
            return false;
        }
        return true;
    }

    /**
     * Same checks as uroky_urocitel_overVstupy, applied to the discounting fields: all three must
     * be non-empty and the period count must be at least 0.
     */
    private boolean uroky_odurocitel_overVstupy() {
        if (uroky_odurocitel_BH.getText().equalsIgnoreCase("")) {
            return false;
        }
        if (uroky_odurocitel_i.getText().equalsIgnoreCase("")) {
            return false;
        }
        if (uroky_odurocitel_n.getText().equalsIgnoreCase("")) {
            return false;
        }
        if (Double.parseDouble(uroky_odurocitel_n.getText()) < 0) {
            return false;
        }
        return true;
    }

    /**
     * Shared start-of-calculation effect: rewinds the bar to 0, starts the timer so the bar
     * refills, and plays the calculation clip. Each handler calls it only after its inputs pass
     * validation, so rejected input produces no effect.
     */
    private void efektPocitani() {
        progress.setValue(0);
        progress_timer.start();
        zvuk_vypocet.play();
    }
    
    
    
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel dveObdobi;
    /**
     * Inputs for the two periods: 1Q and 2Q are quantities, 1TC and 2TC total costs, paired per
     * period in dveObdobi_PocitejActionPerformed.
     */
    private javax.swing.JTextField dveObdobi_1Q;
    private javax.swing.JTextField dveObdobi_1TC;
    private javax.swing.JTextField dveObdobi_2Q;
    private javax.swing.JTextField dveObdobi_2TC;
    private javax.swing.JButton dveObdobi_Pocitej;
    private javax.swing.JTextArea dveObdobi_vystup;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JPanel oProgramu;
    private javax.swing.JTabbedPane panel;
    private javax.swing.JLabel pozadi;
    private javax.swing.JProgressBar progress;
    /**
     * Shared by all tabs; each calculation and each click on the bar restarts the same animation.
     */
    private org.netbeans.examples.lib.timerbean.Timer progress_timer;
    private javax.swing.JScrollPane uroky;
    private javax.swing.JPanel uroky2;
    /**
     * Discounting inputs: future value, rate in percent and period count.
     */
    private javax.swing.JTextField uroky_odurocitel_BH;
    private javax.swing.JButton uroky_odurocitel_Pocitej;
    private javax.swing.JTextField uroky_odurocitel_i;
    private javax.swing.JTextField uroky_odurocitel_n;
    private javax.swing.JTextArea uroky_odurocitel_vystup;
    private javax.swing.JButton uroky_urocitel_Pocitej;
    /**
     * Compounding inputs: present value, rate in percent and period count.
     */
    private javax.swing.JTextField uroky_urocitel_SH;
    private javax.swing.JTextField uroky_urocitel_i;
    private javax.swing.JTextField uroky_urocitel_n;
    private javax.swing.JTextArea uroky_urocitel_vystup;
    private javax.swing.JPanel wacc;
    private javax.swing.JTextField wacc_CKnaklady;
    private javax.swing.JTextField wacc_DanovaSazba;
    private javax.swing.JButton wacc_Pocitej;
    /**
     * Holds the CK share in percent; the VK share is derived as 100 minus this value both for the
     * labels and for the WACC call.
     */
    private javax.swing.JSlider wacc_PomerCKVK;
    private javax.swing.JTextField wacc_VKnaklady;
    private javax.swing.JLabel wacc_procentCK;
    private javax.swing.JLabel wacc_procentVK;
    private javax.swing.JTextArea wacc_vystup;
    // End of variables declaration//GEN-END:variables
    
}
