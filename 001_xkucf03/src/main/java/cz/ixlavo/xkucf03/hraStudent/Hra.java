/*
 * Runs a one-window Swing adventure game. nacti builds a graph of Misto places linked by exits and
 * fills it with Predmet items, Cinnost actions and Osoba characters, then puts the player in front
 * of the school. Each button handler acts on the current place or on the backpack, which is itself
 * a Misto kept in batoh, and then calls obnov or obnovBezDialogu. Those two hide every slot button
 * and show again at most three per kind, taken from the current place's lists. The fields
 * aktualniMisto, predchoziMisto, batoh, penize and cas hold the shared game state; a timer lowers
 * cas and calls konec with 2 when cas reaches zero. The frame hands itself to each Cinnost and
 * Osoba, and its public getters, pridejPenize and konec expose that state.
 */
package cz.ixlavo.xkucf03.hraStudent;

/**
 * The frame is not resizable and every component sits at fixed pixel coordinates, so a new control
 * needs free coordinates of its own; no layout manager makes room for it.
 */
public class Hra extends javax.swing.JFrame {

    /** Creates new form Hra  */
    public Hra() {
        // initComponents must come first, because nacti ends by calling obnov, which sets the text
        // and visibility of these components, and then starts the timer.
        initComponents();
        nacti();
    }
    
    /** Initializes the form components. */
    private void initComponents() {
        // Every component is created before any is configured, so the listeners and constraints
        // below can refer to any field.
        timer = new org.netbeans.examples.lib.timerbean.Timer();
        obraz = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        prozkoumat = new javax.swing.JButton();
        odjezd = new javax.swing.JLabel();
        kredit = new javax.swing.JLabel();
        jdi1 = new javax.swing.JButton();
        jdi2 = new javax.swing.JButton();
        jdi0 = new javax.swing.JButton();
        jdiZ = new javax.swing.JButton();
        cinnost0 = new javax.swing.JButton();
        cinnost1 = new javax.swing.JButton();
        cinnost2 = new javax.swing.JButton();
        promluv0 = new javax.swing.JButton();
        promluv1 = new javax.swing.JButton();
        promluv2 = new javax.swing.JButton();
        seber1 = new javax.swing.JButton();
        seber2 = new javax.swing.JButton();
        seber0 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        popisSituace = new javax.swing.JTextArea();
        dialog = new javax.swing.JTextArea();
        odloz0 = new javax.swing.JButton();
        tvujBatoh = new javax.swing.JLabel();
        odloz1 = new javax.swing.JButton();
        odloz2 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();

        // Each tick of the timer lowers cas by one in timerOnTime, so the whole countdown lasts
        // cas ticks of this delay.
        timer.setDelay(60000L);
        timer.addTimerListener(new org.netbeans.examples.lib.timerbean.TimerListener() {
            public void onTime(java.awt.event.ActionEvent evt) {
                timerOnTime(evt);
            }
        });

        // AbsoluteConstraints take x, y, width and height in pixels; a width or height of -1 keeps
        // the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        setTitle("Hra Student");
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setName("HraciOkno");
        setResizable(false);
        // Closing the window ends the whole program through exitForm.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        obraz.setText("Obrázek aktuálního místa");
        // The picture area is 320 by 240 at the top left; obnovBezDialogu sets its icon again on
        // every refresh.
        getContentPane().add(obraz, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 320, 240));

        getContentPane().add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 540, 320, 20));

        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        getContentPane().add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, 10, 550));

        // vycisti never hides prozkoumat, so exploring is offered in every place, the starting
        // place included.
        prozkoumat.setText("Prozkoumat podrobněji");
        prozkoumat.setToolTipText("Prozkoumá okolí místa, kde se právě nacházíš. \nNemá ale cenu do tohoto tlačítka bušit víc jak pětkrát, stejně pak už nic víc nenajdeš");
        prozkoumat.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                prozkoumatActionPerformed(evt);
            }
        });
        getContentPane().add(prozkoumat, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 330, 320, -1));

        // This is placeholder text; nacti overwrites it with the real starting value of cas, which
        // is 15.
        odjezd.setText("Odjezd za: 30 minut");
        odjezd.setToolTipText("Odjezd posledního autobusu");
        getContentPane().add(odjezd, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 530, 150, 40));

        kredit.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // This text is replaced by the current money on every refresh.
        kredit.setText("kredit");
        kredit.setToolTipText("Peníze, které máš v peněžence");
        getContentPane().add(kredit, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 530, 170, 40));

        // The three jdi buttons stand for exit indexes 0 to 2 of the current place. Only
        // obnovBezDialogu sets their text and visibility; nothing here does.
        jdi1.setText("jdi1");
        jdi1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdi1ActionPerformed(evt);
            }
        });
        getContentPane().add(jdi1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 40, 320, -1));

        jdi2.setText("jdi2");
        jdi2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdi2ActionPerformed(evt);
            }
        });
        getContentPane().add(jdi2, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 70, 320, -1));

        jdi0.setText("jdi0");
        jdi0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdi0ActionPerformed(evt);
            }
        });
        getContentPane().add(jdi0, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 10, 320, -1));

        // jdiZ goes to predchoziMisto rather than to an exit index, and it stays hidden until the
        // first move sets predchoziMisto.
        jdiZ.setText("jdiZ (zpět)");
        jdiZ.setToolTipText("Pokud si nepamatuješ, odkud jsi přišel a chceš se vrátit...");
        jdiZ.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdiZActionPerformed(evt);
            }
        });
        getContentPane().add(jdiZ, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 100, 100, -1));

        // The action slots 0 to 2 map to the current place's Cinnost entries by index, the same
        // way the jdi buttons map to exits.
        cinnost0.setText("cinnost0");
        cinnost0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cinnost0ActionPerformed(evt);
            }
        });
        getContentPane().add(cinnost0, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 160, 320, -1));

        cinnost1.setText("cinnost1");
        cinnost1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cinnost1ActionPerformed(evt);
            }
        });
        getContentPane().add(cinnost1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 190, 320, -1));

        cinnost2.setText("cinnost2");
        cinnost2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cinnost2ActionPerformed(evt);
            }
        });
        getContentPane().add(cinnost2, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 220, 320, -1));

        // The talk slots 0 to 2 map by index to the current place's Osoba entries.
        promluv0.setText("promluv0");
        promluv0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                promluv0ActionPerformed(evt);
            }
        });
        getContentPane().add(promluv0, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 250, 320, -1));

        promluv1.setText("promluv1");
        promluv1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                promluv1ActionPerformed(evt);
            }
        });
        getContentPane().add(promluv1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 280, 320, -1));

        promluv2.setText("promluv2");
        promluv2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                promluv2ActionPerformed(evt);
            }
        });
        getContentPane().add(promluv2, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 310, 320, -1));

        // Only the constraints decide where a component appears, so seber0 sits above seber1 and
        // seber2 (y 340, 370 and 400) even though it is added last.
        seber1.setText("seber1");
        seber1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                seber1ActionPerformed(evt);
            }
        });
        getContentPane().add(seber1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 370, 320, -1));

        seber2.setText("seber2");
        seber2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                seber2ActionPerformed(evt);
            }
        });
        getContentPane().add(seber2, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 400, 320, -1));

        seber0.setText("seber0");
        seber0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                seber0ActionPerformed(evt);
            }
        });
        getContentPane().add(seber0, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 340, 320, -1));

        // jLabel1 has no text of its own; it only fills the strip above the action buttons.
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 140, 330, 20));

        // popisSituace is read-only, word-wrapping and transparent, so it reads like a label;
        // channel 2 of vypis writes it.
        popisSituace.setEditable(false);
        popisSituace.setLineWrap(true);
        popisSituace.setText("Popis\nmísta");
        popisSituace.setWrapStyleWord(true);
        popisSituace.setOpaque(false);
        getContentPane().add(popisSituace, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, 320, 60));

        // dialog is filled through channel 3 of vypis. obnov replaces its text with the place's
        // dialog, while obnovBezDialogu leaves it as it is.
        dialog.setEditable(false);
        dialog.setLineWrap(true);
        dialog.setText("dialog");
        dialog.setWrapStyleWord(true);
        dialog.setOpaque(false);
        getContentPane().add(dialog, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 366, 320, 170));

        // The drop buttons map to backpack indexes 0 to 2. Their text comes from the item's
        // getDialog, not from getJmeno2 as on the place slots.
        odloz0.setText("odlož0");
        odloz0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                odloz0ActionPerformed(evt);
            }
        });
        getContentPane().add(odloz0, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 470, 320, -1));

        tvujBatoh.setText("Tvůj batoh:");
        getContentPane().add(tvujBatoh, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 450, -1, -1));

        odloz1.setText("odlož1");
        odloz1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                odloz1ActionPerformed(evt);
            }
        });
        getContentPane().add(odloz1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 500, 320, -1));

        odloz2.setText("odlož2");
        odloz2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                odloz2ActionPerformed(evt);
            }
        });
        getContentPane().add(odloz2, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 530, 320, -1));

        jLabel3.setText("...je prázdný");
        // jLabel3 sits at the same point as odloz0 (350, 470) and was added after it, so the drop
        // button is painted over it whenever the backpack holds an item.
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 470, 130, -1));

        // pack sizes the frame to the extent of the absolute positions above.
        pack();
    }

    /**
     * Runs once per tick. With cas starting at 15, the fifteenth tick brings it to 0 and calls
     * konec(2), which also stops the timer; the test is for exactly zero, so the loss is triggered
     * once.
     */
    private void timerOnTime(java.awt.event.ActionEvent evt) {
        cas--;
        odjezd.setText("Odjezd za: "+String.valueOf(cas)+" minut");
        if (cas == 0) konec(2);
    }

    /**
     * Moves backpack item 2 to the current place: addPredmet on the place runs first, then
     * seberPredmet on the backpack with the same item, fetched again by index. odloz2 is shown
     * only when the backpack holds more than two items, so index 2 exists when it is clicked. The
     * full obnov refreshes both lists and the dialog.
     */
    private void odloz2ActionPerformed(java.awt.event.ActionEvent evt) {
        aktualniMisto.addPredmet(batoh.getPredmety(2));
        batoh.seberPredmet(batoh.getPredmety(2));
        obnov();
    }

    /**
     * Same as odloz2ActionPerformed for backpack index 1; the button shows only when the backpack
     * holds at least two items.
     */
    private void odloz1ActionPerformed(java.awt.event.ActionEvent evt) {
        aktualniMisto.addPredmet(batoh.getPredmety(1));
        batoh.seberPredmet(batoh.getPredmety(1));
        obnov();
    }

    /**
     * Same as odloz2ActionPerformed for backpack index 0; the button shows whenever the backpack
     * is not empty.
     */
    private void odloz0ActionPerformed(java.awt.event.ActionEvent evt) {
        aktualniMisto.addPredmet(batoh.getPredmety(0));
        batoh.seberPredmet(batoh.getPredmety(0));
        obnov();
    }

    /**
     * Talks to person 2 of the current place, then refreshes without touching the dialog area, so
     * any text placed there during promluv stays on screen.
     */
    private void promluv2ActionPerformed(java.awt.event.ActionEvent evt) {
        aktualniMisto.getOsoby(2).promluv();
        obnovBezDialogu();
    }

    /**
     * Talks to person 1; like the other talk handlers, it refreshes without touching the dialog.
     */
    private void promluv1ActionPerformed(java.awt.event.ActionEvent evt) {
        aktualniMisto.getOsoby(1).promluv();
        obnovBezDialogu();
    }

    /**
     * Talks to person 0; like the other talk handlers, it refreshes without touching the dialog.
     */
    private void promluv0ActionPerformed(java.awt.event.ActionEvent evt) {
        aktualniMisto.getOsoby(0).promluv();
        obnovBezDialogu();
    }

    /**
     * Runs action 2 of the current place. Each Cinnost was given this frame, so the refresh reads
     * penize again and redraws the slots, which shows any change the action made to money or
     * visibility.
     */
    private void cinnost2ActionPerformed(java.awt.event.ActionEvent evt) {
        aktualniMisto.getCinnosti(2).proved();
        obnovBezDialogu();
    }

    /**
     * Runs action 1, with the same refresh rules as cinnost2ActionPerformed.
     */
    private void cinnost1ActionPerformed(java.awt.event.ActionEvent evt) {
        aktualniMisto.getCinnosti(1).proved();
        obnovBezDialogu();
    }

    /**
     * Runs action 0, with the same refresh rules as cinnost2ActionPerformed.
     */
    private void cinnost0ActionPerformed(java.awt.event.ActionEvent evt) {
        aktualniMisto.getCinnosti(0).proved();
        obnovBezDialogu();
    }

    /**
     * The backpack holds at most three items, matching the three drop buttons. With two items the
     * test 2<3 passes and the item moves; with three, 3<3 fails and only a message goes to the
     * dialog area.
     */
    private void seber0ActionPerformed(java.awt.event.ActionEvent evt) {
        if (batoh.getPredmety()<3) {
            seber(aktualniMisto.getPredmety(0));
            obnov();
        }
        else vypis(3,"Batoh je plný!!!!!!!!");
    }

    /**
     * Picks up place item 2 under the same three-item limit as seber0.
     */
    private void seber2ActionPerformed(java.awt.event.ActionEvent evt) {
        if (batoh.getPredmety()<3) {
            seber(aktualniMisto.getPredmety(2));
            obnov();
        }
        else vypis(3,"Batoh je plný!!!!!!!!");
    }

    /**
     * Picks up place item 1 under the same three-item limit as seber0.
     */
    private void seber1ActionPerformed(java.awt.event.ActionEvent evt) {
        if (batoh.getPredmety()<3) {
            seber(aktualniMisto.getPredmety(1));
            obnov();
        }
        else vypis(3,"Batoh je plný!!!!!!!!");
    }

    /**
     * Calls the place's prozkoumej and then does a full refresh, so any slot visibility it changes
     * shows up at once.
     */
    private void prozkoumatActionPerformed(java.awt.event.ActionEvent evt) {
        aktualniMisto.prozkoumej();
        obnov();
    }

    /**
     * Moves through exit 0 of the current place; the button is shown only when that exit exists.
     */
    private void jdi0ActionPerformed(java.awt.event.ActionEvent evt) {
        jdi(aktualniMisto.getVychody(0));
    }

    /**
     * Moves through exit 2; the button exists only for places with more than two exits.
     */
    private void jdi2ActionPerformed(java.awt.event.ActionEvent evt) {
        jdi(aktualniMisto.getVychody(2));
    }

    /**
     * jdi stores the place being left, so pressing back twice returns to where the player started:
     * from A to B, back goes to A with predchoziMisto set to B, and back again goes to B.
     */
    private void jdiZActionPerformed(java.awt.event.ActionEvent evt) {
        jdi(predchoziMisto);
    }

    /**
     * Moves through exit 1 of the current place.
     */
    private void jdi1ActionPerformed(java.awt.event.ActionEvent evt) {
        jdi(aktualniMisto.getVychody(1));
    }

    /** Exit the Application */
    private void exitForm(java.awt.event.WindowEvent evt) {
        // Exit status 0 ends the whole JVM, closing any win or loss window as well.
        System.exit(0);
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // The constructor builds the world and starts the timer before the frame appears, so the
        // countdown is already running when the window opens.
        new Hra().show();
    }
    
    /**
     * Builds the whole game world, then sets the starting place, refreshes the screen and starts
     * the timer; it must run after initComponents.
     */
    public void nacti() {
        //mesto
        
        Misto placekPredSkolou = new Misto("Před školou","Jdi před školu","Stojíš před svojí nejoblíbenější školou. Tvým cílem je dostat se na víkend domů (autobusem)","",0,"placekPredSkolou.jpg");
        Misto hospoda = new Misto("Hopoda","Jdi do hospody","Taková průměrná hospoda, mají tu pivo a šipky","...že bych si něco dal?",0,"hospoda.jpg");
        Misto skola = new Misto("Škola","Jdi do školy","Už je pozdě, nikdo tu není, jen starý vrátný po tobě divně kouká","",-1,"skola.jpg");
        Misto vedlejsiUlice = new Misto("Vedlejší ulice","Jdi do vedlejší ulice","No, co tady?","",-1,"vedlejsiUlice.jpg");
        Misto zachod = new Misto("Záchod","Jdi na záchod","Zrovna se mi nechce","Tak tady asi nic užitečného nenajdu",-1,"zachod.jpg");
        
        //metro
        
        Misto metroSkola = new Misto ("Metro: U školy","Jdi na metro / Vystup u školy","Všechno při starém, tudy jezdím každý den","",-1,"metroSkola.jpg");
        Misto vagonMetra = new Misto ("Vagón metra","Nastup do metra","V Praze máme holt pěkné metro","A dokonce si i můžu sednout",0,"vagonMetra.jpg");
        Misto metroCentrum = new Misto ("Metro: Centrum","Vystup v centru / Pojedu podzemkou","Jsi v centru města, ve stanici metra","",0,"metroCentrum.jpg");
        
        //centrum
        
        Misto vaclavak = new Misto ("Václavské náměstí","Jdi na Václavák","Že bych si něco koupil..","mám málo peněz",0,"vaclavak.jpg");
        Misto zlatnictvi = new Misto ("Zlatnictví","Jdi do zlatnictví","Samé drahé krámy","leda, že by...",0,"zlatnictvi.jpg");
        Misto vinarna = new Misto ("Vinárna","Jdi do vinárny","Ceny tu mají normální... jako v centru","...v rohu je nějaká smutná osoba" ,0,"vinarna.jpg");
        
        //palmovka
        
        Misto metroPalmovka = new Misto ("Metro: Palmovka","Vystup na Palmovce / Jet krtkem","Tady to znám","",0,"metroPalmovka.jpg");
        Misto Palmovka = new Misto ("Palmovka","Jdi na Palmovku","Je tu akorát bezdomovec, Rákosníci a stánek se smaženým sýrem","Už vidím zastávku! třeba se konečně dostanu domů" ,0,"palmovka.jpg");
        Misto park = new Misto ("Park","Jdi do parku","Stromy, keře, ptactvo...","Co to tamhle...",-2,"park.jpg");
        Misto autobusovaZastavka = new Misto ("Autobusová zastávka","Jdi na autobusovou zastávku","Odsud bych se měl dostat domů.","Bezva, za chvíli mi to jede. Lístek stojí 250,-",0,"autobusovaZastavka.jpg");
        
        
        // The backpack is an unnamed Misto with no exits, image or people; only its item list is
        // used, through addPredmet, seberPredmet and getPredmety.
        batoh = new Misto("","","","",0,"");
        
        // The order of the addVychod calls fixes each exit's index and so its button. For
        // placekPredSkolou, skola is jdi0, metroSkola is jdi1 and vedlejsiUlice is jdi2. Only the
        // first three exits get buttons, so a fourth exit would have no way to be chosen.
        skola.addVychod(placekPredSkolou);
        
        placekPredSkolou.addVychod(skola);
        placekPredSkolou.addVychod(metroSkola);
        placekPredSkolou.addVychod(vedlejsiUlice);
        
        vedlejsiUlice.addVychod(placekPredSkolou);
        vedlejsiUlice.addVychod(metroSkola);
        vedlejsiUlice.addVychod(hospoda);
        
        hospoda.addVychod(vedlejsiUlice);
        hospoda.addVychod(zachod);
        
        zachod.addVychod(hospoda);
        
        metroSkola.addVychod(vagonMetra);
        metroSkola.addVychod(placekPredSkolou);
        metroSkola.addVychod(vedlejsiUlice);
        
        vagonMetra.addVychod(metroSkola);
        vagonMetra.addVychod(metroCentrum);
        // vagonMetra is the hub between the three metro stations and already uses all three exit
        // slots.
        vagonMetra.addVychod(metroPalmovka);
        
        metroCentrum.addVychod(vagonMetra);
        metroCentrum.addVychod(vaclavak);
        
        vaclavak.addVychod(metroCentrum);
        vaclavak.addVychod(zlatnictvi);
        vaclavak.addVychod(vinarna);
        
        zlatnictvi.addVychod(vaclavak);
        vinarna.addVychod(vaclavak);
        
        metroPalmovka.addVychod(vagonMetra);
        metroPalmovka.addVychod(Palmovka);
        
        Palmovka.addVychod(autobusovaZastavka);
        Palmovka.addVychod(metroPalmovka);
        Palmovka.addVychod(park);
        
        autobusovaZastavka.addVychod(Palmovka);
        park.addVychod(Palmovka);
        
        //##########################################################################
        //Vytvoreni předmětů

        Predmet retez = new Predmet("Řetízek","Seber řetízek","Pěkný zlatý řetízek, ten dědeček byl opravdu kouzelný","Odlož řetízek",0);
        Predmet kreditka = new Predmet("Kreditní karta","Seber kreditní kartu","Visa Gold na jméno: Petra Skřivánková","Odlož kreditní kartu",-3);
        Predmet rukavice = new Predmet("Ztracená rukavice","Seber rukavici","Pěkná rukavice, bohužel jen jedna","Odlož rukavici",0);
        Predmet lahev = new Predmet("Lahev","Seber lahev","Flaška od piva, navíc je rozbitá, takže nepůjde ani vrátit","Odlož lahev",0);
        Predmet toaletak = new Predmet("Toaletní papír","Seber Toaletní papír","Takový normální hajzlpapír","Odlož toaletní papír",-1);
        Predmet odpadky = new Predmet("Odpadky","Seber odpadky","Tak to vážně nevím, co bych s tím dělal","Odlož odpadky",0);
        Predmet plechovka = new Predmet("Plechovla","Seber plechovku","Rezavá plechovka od paštiky","Odlož plechovku",-1);
        Predmet mys = new Predmet("Chcíplá myš","Seber chcíplou myš","Velká nafouklá chcíplá myš, navíc vypadá jako infikovaná. No fuj, tohle dávat do batohu???","Odlož chcíplou myš",-2);
        Predmet psiLejno = new Predmet("Psí lejno","Seber psí lejno","Tak tohle si do batohu nedám","Odlož psí lejno",-1);
        Predmet letak = new Predmet("Leták","Seber leták","Leták na nějakou blbost a navíc prošlý","Odlož leták",0);
        
        //Přidání předmětů do herního prostředí
        
        park.addPredmet(kreditka);
        skola.addPredmet(rukavice);
        vedlejsiUlice.addPredmet(lahev);
        zachod.addPredmet(toaletak);
        metroCentrum.addPredmet(odpadky);
        metroPalmovka.addPredmet(plechovka);
        park.addPredmet(mys);
        Palmovka.addPredmet(psiLejno);
        vaclavak.addPredmet(letak);
        
        //###############################################################
        //Vytvoreni Cinnosti
        
        Cinnost datPenize = new Cinnost ("","Dej peníze bezdomovcovi","Dá mu 30 Kč","Mockrát děkuji. Abys věděl, tak já nejsem zas taková socka, jsem totiž KOUZELNÝ DĚDEČEK. A takhle zkouším lidi. A protože jsi dobrý a přispěl jsi chudému člověku, i když máš sám málo, taky Ti něco dám.",0,0,-30,"No to jsi se zrovna nepředal, ale děkuju",0,retez,null,50,this,false);
        // datPenize is deactivated before it goes to Palmovka and is later handed to the homeless
        // man's Osoba. prodatRetez and vratitKreditku follow the same pattern with the Osoba
        // objects in zlatnictvi and vinarna.
        datPenize.deaktivuj();
        Palmovka.addCinnost(datPenize);
        
        Cinnost prodatRetez = new Cinnost ("","Prodat řetízek zlatníkovi","To jsem zvědav, kolik mi za to ten vydřiduch dá.","Čórky tady nebereme. \nNo i když...\n\n...dám ti za něj litr a budeš rád. \n\nTak já to teda beru",0,0,1000,"",0,null,retez,100,this,false);
        prodatRetez.deaktivuj();
        zlatnictvi.addCinnost(prodatRetez);
        
        Cinnost hratSipky = new Cinnost ("","Zahrát si šipky","20 Kč jedna hra, třeba budu mít štěstí","Bravo, obehrál jsi ožralu, dostal jsi 100 Kč",0,100,-20,"Smůla, příště to třeba vyjde",0,null,null,15,this,true);
        // hratSipky, odjet, datSiPivo and datSiVino are added without a deaktivuj call, so they
        // stay in whatever state the constructor leaves them.
        hospoda.addCinnost(hratSipky);
        
        Cinnost vratitKreditku = new Cinnost ("","Vrátit ztracenou kreditku","Určitě bude mít radost","- Ježiš, kde jsi jí našel??? \n- Ležela v parku.\n- To jsem moc ráda, bála jsem se, že mi z ní někdo vybere peníze. Jseš moc hodnej, jak se ti můžu odvděčit?\n- Zní to blbě, ale potřeboval bych půjčit peníze - nemám na autobus.\n- Jasně kolik chceš?\n- Potřebuju 250, ale trvám na tom, že Ti je vrátím.\n- Tak jo, tady je moje číslo:123456789, nějak se dohodnem.",0,0,300,"",0,null,kreditka,100,this,false);
        vratitKreditku.deaktivuj();
        vinarna.addCinnost(vratitKreditku);
        
        Cinnost odjet = new Cinnost ("","Nastoupit do autobusu","Už budu brzo doma","",0,0,-250,"",1,null,null,100,this,false);
        // odjet, at the bus stop, is given this frame like every Cinnost, so through konec it can
        // end the game.
        autobusovaZastavka.addCinnost(odjet);
        
        Cinnost datSiPivo = new Cinnost ("","Dát si pivo","Stojí 15 Kč","To bylo :-)",0,0,-15,"",0,null,null,100,this,true);
        hospoda.addCinnost(datSiPivo);
        
        Cinnost datSiVino = new Cinnost ("","Dát si víno","Stojí 30 Kč","Mají tu dobré...",0,0,-30,"",0,null,null,100,this,true);
        vinarna.addCinnost(datSiVino);
        
        
        //#####################################################
        //Vytvoreni osob
        
        Osoba bezdomovec = new Osoba ("Bezdomovec","Promluv s bezdomovcem", "Muž kolem 40 v otrhaných hadrech","Nazdar nardar hoši, co jste našli v koši? \nDobrý den pane bezdomovče, jak se daří? \n\nAle stojí to za .....\nnemáš nějaký drobný?",0,this,datPenize);
        // Each Osoba receives this frame and either a Cinnost or null. The gatekeeper, the tourist
        // and the drunk get null, and the other three get the deactivated actions built above.
        Osoba zlatnik = new Osoba ("Zlatník","Promluv se zlatníkem", "Sympatický chlápek středních let s lehce mafiánským úsměvem", "Tak co to bude mladý pane?\nMáme tu všechno: prsteny, řetězy, zlaté hodinky, jen si vybrat.",0,this,prodatRetez);
        Osoba petra = new Osoba ("Petra Skřivánková","Promluv s ní", "Mladá žena, sedí smutně u stolu a popíjí červené víno","Ahoj, co se ti stalo? můžu ti nějak pomoct? \n\nTo těžko, ztratila jsem kreditku, nevím, co budu dělat.",0,this,vratitKreditku);
        Osoba vratny = new Osoba ("Starý vrátný","Promluv s vrátným", "Sedí v té budce","Co chceš mladej? Běž domů, škola už skončila",0,this,null);
        Osoba turista = new Osoba ("Japonský turista","Promluv s turistou", "Takový normální Japonec s fotákem.","..................\n(mluví jenom japonsky, takže si s ním moc nepokecáš)",0,this,null);
        Osoba ozrala = new Osoba ("Ožrala","Promluv s ožralou", "Tak ten tu sedí asi už od rána","Ty vo le dej si taky něco k pi tí [KRK] \n\nJá už jsem na odchodu, nerad bych, abyste mě poblil \n\nTak si pojd aspoň zahrát šipky - vo prachy. Kolik máš? ",0,this,null);
        
        // Each place here gets one person, so every person sits in talk slot 0 of its place.
        skola.addOsoba(vratny);
        Palmovka.addOsoba(bezdomovec);
        zlatnictvi.addOsoba(zlatnik);
        vinarna.addOsoba(petra);
        vaclavak.addOsoba(turista);
        hospoda.addOsoba(ozrala);
        
        // predchoziMisto is still null at this point, so the first screen hides jdiZ.
        aktualniMisto = placekPredSkolou; 
        obnov();
        // The timer starts only after the first refresh, so the first tick always finds a complete
        // screen.
        timer.start();
        // This overwrites the placeholder label with the actual starting value of cas, which is
        // 15.
        odjezd.setText("Odjezd za: "+String.valueOf(cas)+" minut");
    }
    
    /**
     * Full refresh: it rebuilds buttons and texts, then replaces the dialog area with the place's
     * own dialog. Moving, picking up, dropping and exploring use it, while talking and acting use
     * obnovBezDialogu so their text is not overwritten.
     */
    public void obnov() {
        obnovBezDialogu();
        vypis(3,aktualniMisto.getDialog());
    }
    
    /**
     * Starts from vycisti, so every slot is hidden, and then shows one button per entry. Because
     * the counts are nested, slot i is considered only when the list has more than i entries. An
     * entry whose isViditelny is false keeps its button hidden but also keeps its index, so button
     * i always acts on entry i. For example, a place with two exits whose exit 1 is hidden shows
     * only jdi0.
     */
    public void obnovBezDialogu() {
        vycisti();
        vypis(1,aktualniMisto.getJmeno());
        vypis(2,aktualniMisto.getPopis());
        // The image name resolves relative to this class's package on the classpath. getResource
        // returns null for a missing file and an ImageIcon cannot be built from a null URL, so
        // every place's image must be bundled.
        obraz.setIcon(new javax.swing.ImageIcon(getClass().getResource(aktualniMisto.getObrazek())));
        kredit.setText("Peníze: "+String.valueOf(penize)+" Kč");
        if (aktualniMisto.getVychody()>0) {
            if (aktualniMisto.getVychody(0).isViditelny()) {
                jdi0.setText(aktualniMisto.getVychody(0).getJmeno2());
                jdi0.setVisible(true);
            }
            if (aktualniMisto.getVychody()>1) {
                if (aktualniMisto.getVychody(1).isViditelny()) {
                    jdi1.setText(aktualniMisto.getVychody(1).getJmeno2());
                    jdi1.setVisible(true);
                }
                if (aktualniMisto.getVychody()>2) {
                    if (aktualniMisto.getVychody(2).isViditelny()) {
                        jdi2.setText(aktualniMisto.getVychody(2).getJmeno2());
                        jdi2.setVisible(true);
                    }
                }
            }
        }
        // The back button is shown after any move, whatever place it points to.
        if (predchoziMisto != null) {
            jdiZ.setText("Jdi zpět");
            jdiZ.setVisible(true);
        }
        if (aktualniMisto.getCinnosti()>0) {
            if (aktualniMisto.getCinnosti(0).isViditelny()) {
                cinnost0.setText(aktualniMisto.getCinnosti(0).getJmeno2());
                cinnost0.setToolTipText(aktualniMisto.getCinnosti(0).getPopis());
                cinnost0.setVisible(true);
            }
            if (aktualniMisto.getCinnosti()>1) {
                if (aktualniMisto.getCinnosti(1).isViditelny()) {
                    cinnost1.setText(aktualniMisto.getCinnosti(1).getJmeno2());
                    cinnost1.setToolTipText(aktualniMisto.getCinnosti(1).getPopis());
                    cinnost1.setVisible(true);
                }
                if (aktualniMisto.getCinnosti()>2) {
                    if (aktualniMisto.getCinnosti(2).isViditelny()) {
                        cinnost2.setText(aktualniMisto.getCinnosti(2).getJmeno2());
                        cinnost2.setToolTipText(aktualniMisto.getCinnosti(2).getPopis());
                        cinnost2.setVisible(true);
                    }
                }
            }
        }
        if (aktualniMisto.getOsoby()>0) {
            if (aktualniMisto.getOsoby(0).isViditelny()) {
                promluv0.setText(aktualniMisto.getOsoby(0).getJmeno2());
                promluv0.setToolTipText(aktualniMisto.getOsoby(0).getPopis());
                promluv0.setVisible(true);
            }
            if (aktualniMisto.getOsoby()>1) {
                if (aktualniMisto.getOsoby(1).isViditelny()) {
                    promluv1.setText(aktualniMisto.getOsoby(1).getJmeno2());
                    promluv1.setToolTipText(aktualniMisto.getOsoby(1).getPopis());
                    promluv1.setVisible(true);
                }
                if (aktualniMisto.getOsoby()>2) {
                    if (aktualniMisto.getOsoby(2).isViditelny()) {
                        promluv2.setText(aktualniMisto.getOsoby(2).getJmeno2());
                        promluv2.setToolTipText(aktualniMisto.getOsoby(2).getPopis());
                        promluv2.setVisible(true);
                    }
                }
            }
        }
        if (aktualniMisto.getPredmety()>0) {
            if (aktualniMisto.getPredmety(0).isViditelny()) {
                seber0.setText(aktualniMisto.getPredmety(0).getJmeno2());
                seber0.setToolTipText(aktualniMisto.getPredmety(0).getPopis());
                seber0.setVisible(true);
            }
            if (aktualniMisto.getPredmety()>1) {
                if (aktualniMisto.getPredmety(1).isViditelny()) {
                    seber1.setText(aktualniMisto.getPredmety(1).getJmeno2());
                    seber1.setToolTipText(aktualniMisto.getPredmety(1).getPopis());
                    seber1.setVisible(true);
                }
                if (aktualniMisto.getPredmety()>2) {
                    if (aktualniMisto.getPredmety(2).isViditelny()) {
                        seber2.setText(aktualniMisto.getPredmety(2).getJmeno2());
                        seber2.setToolTipText(aktualniMisto.getPredmety(2).getPopis());
                        seber2.setVisible(true);
                    }
                }
            }
        }
        
        // Backpack items are not checked with isViditelny, so every held item up to three gets a
        // drop button. tvujBatoh lists their getJmeno names joined by commas; with two items it
        // reads "Tvůj batoh: A, B".
        if (batoh.getPredmety()>0) {
            odloz0.setText(batoh.getPredmety(0).getDialog());
            odloz0.setToolTipText(batoh.getPredmety(0).getPopis());
            odloz0.setVisible(true);    
            tvujBatoh.setText("Tvůj batoh: "+batoh.getPredmety(0).getJmeno());
            if (batoh.getPredmety()>1) {
                odloz1.setText(batoh.getPredmety(1).getDialog());
                odloz1.setToolTipText(batoh.getPredmety(1).getPopis());
                tvujBatoh.setText("Tvůj batoh: "+batoh.getPredmety(0).getJmeno()+", "+batoh.getPredmety(1).getJmeno());
                odloz1.setVisible(true);
                if (batoh.getPredmety()>2) {
                    odloz2.setText(batoh.getPredmety(2).getDialog());
                    odloz2.setToolTipText(batoh.getPredmety(2).getPopis());
                    tvujBatoh.setText("Tvůj batoh: "+batoh.getPredmety(0).getJmeno()+", "+batoh.getPredmety(1).getJmeno()+", "+batoh.getPredmety(2).getJmeno());
                    odloz2.setVisible(true);
                }
            }
            
        }   
            
        
    }
    
    /**
     * Hides every slot button and resets the backpack caption. prozkoumat, the picture and the
     * text areas are left as they are, and the dialog area keeps its text until something writes
     * to it.
     */
    public void vycisti() {
        jdi0.setVisible(false);
        jdi1.setVisible(false);
        jdi2.setVisible(false);
        jdiZ.setVisible(false);
        cinnost0.setVisible(false);
        cinnost1.setVisible(false);
        cinnost2.setVisible(false);
        promluv0.setVisible(false);
        promluv1.setVisible(false);
        promluv2.setVisible(false);
        seber0.setVisible(false);
        seber1.setVisible(false);
        seber2.setVisible(false);
        odloz0.setVisible(false); 
        odloz1.setVisible(false); 
        odloz2.setVisible(false);
        tvujBatoh.setText("Tvůj batoh:");
    }
    
    /**
     * v picks the output: 0 is standard output, 1 the window title with a prefix, 2 the place
     * description and 3 the dialog area. Any other value writes nothing.
     */
    public void vypis(int v, String text) {
        if (v==0) System.out.println(text);
        if (v==1) setTitle("Hra Student: "+text);
        if (v==2) popisSituace.setText(text);
        if (v==3) dialog.setText(text);
    }
    
    /**
     * Stores the place being left before switching, which is where jdiZ leads. kam is not checked,
     * so callers pass either an exit that exists or, through jdiZ, a place set by an earlier move.
     */
    public void jdi(Misto kam) {
        predchoziMisto = aktualniMisto;
        aktualniMisto = kam;
        obnov();
    }
    
    /**
     * k 1 shows the win window and k 2 the loss window, hiding this frame in both cases. Any other
     * value shows nothing. The bus countdown stops first, so no loss follows a win.
     */
    public void konec(int k) {
        timer.stop();
        if (k==1) {
            Vitezstvi V = new Vitezstvi();
            hide();
            V.show();
        }
        if (k==2) {
            Prohra P = new Prohra();
            hide();
            P.show();
        }
    }
    
    /**
     * Removes p from the current place with seberPredmet and adds it to batoh, then refreshes. The
     * three-item limit is checked by the seber buttons, not here.
     */
    public void seber(Predmet p) {
        aktualniMisto.seberPredmet(p);
        batoh.addPredmet(p);
        obnov();
    }
    
    /**
     * These public getters give the Cinnost and Osoba objects, which hold this frame, access to
     * the game state.
     */
    public Misto getAktualniMisto() {return aktualniMisto;}
    
    public Misto getBatoh() {return batoh;}
    
    public int getPenize() {return penize;}
    
    /**
     * p may be negative for a payment, and nothing bounds the result: 100 plus -30 gives 70, and
     * repeated payments can drop below zero.
     */
    public void pridejPenize(int p) {
        penize += p;
    }
    
    //proměnné   
    
    Misto aktualniMisto;
    /**
     * predchoziMisto is null until the first move; after that it is the place most recently left.
     */
    Misto predchoziMisto;
    /**
     * batoh is the backpack, with at most three items enforced by the seber handlers.
     */
    Misto batoh;
    /**
     * penize is the starting money; each refresh shows it on the kredit label.
     */
    int penize = 100;
    /**
     * cas is the number of timer ticks left before konec(2); it starts at 15 and is shown on the
     * odjezd label.
     */
    int cas = 15;
    //komponenty
    private javax.swing.JButton cinnost0;
    private javax.swing.JButton cinnost1;
    private javax.swing.JButton cinnost2;
    private javax.swing.JTextArea dialog;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JButton jdi0;
    private javax.swing.JButton jdi1;
    private javax.swing.JButton jdi2;
    private javax.swing.JButton jdiZ;
    private javax.swing.JLabel kredit;
    private javax.swing.JLabel obraz;
    private javax.swing.JLabel odjezd;
    private javax.swing.JButton odloz0;
    private javax.swing.JButton odloz1;
    private javax.swing.JButton odloz2;
    private javax.swing.JTextArea popisSituace;
    private javax.swing.JButton promluv0;
    private javax.swing.JButton promluv1;
    private javax.swing.JButton promluv2;
    private javax.swing.JButton prozkoumat;
    private javax.swing.JButton seber0;
    private javax.swing.JButton seber1;
    private javax.swing.JButton seber2;
    /**
     * The timer is created and configured in initComponents, started in nacti and stopped in
     * konec.
     */
    private org.netbeans.examples.lib.timerbean.Timer timer;
    private javax.swing.JLabel tvujBatoh;
    // konec komponent
}
