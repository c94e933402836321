package cz.ixlavo.xkucf03.hraStudent;

import java.applet.Applet;
import java.applet.AudioClip;

/**
 * Okno pro zobrazeni obrázku prohry
 */
public class Prohra extends javax.swing.JFrame {

	/** Creates new form */
	public Prohra() {
		initComponents();
        try {
            // Any exception while loading or looping the clip is printed and ignored, so the
            // window still opens without sound. loop repeats until the program exits.
            AudioClip klip = Applet.newAudioClip(getClass().getResource("/cz/ixlavo/xkucf03/hraStudent/prohra.mid"));
                    klip.loop();
                } 
        catch (Exception chyba) 
                { System.out.println(chyba); } 		
        }

	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {                         
		obrazek = new javax.swing.JLabel();

		// AbsoluteLayout comes from the NetBeans library, which must be on the classpath at run
		// time.
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		setTitle("Prohra");
		setResizable(false);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});

		obrazek.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/hraStudent/jpg/prohra.jpg")));
		obrazek.setText("Prohrál jsi");
		// The label is fixed at 640 by 480 at the origin. pack sizes the window to it, and
		// resizing is disabled.
		getContentPane().add(obrazek, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 640, 480));

		pack();
	}                        
	// </editor-fold>//GEN-END:initComponents

	/**
	 * Exit the Application
	 */
	private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
		// Closing this window ends the whole application, not just the frame.
		System.exit(0);
	}//GEN-LAST:event_exitForm

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// This lets the window be shown on its own.
		new Prohra().show();
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JLabel obrazek;
	// End of variables declaration//GEN-END:variables

}
