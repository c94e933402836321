package cz.ixlavo.xkucf03.hraStudent;

import java.applet.Applet;
import java.applet.AudioClip;

/**
 * Okno pro zobrazeni veselého obrázku
 */
public class Vitezstvi extends javax.swing.JFrame {

	/** Creates new form */
	public Vitezstvi() {
		initComponents();
        try {
            // Any failure to load or loop the music is printed and ignored, so the window still
            // appears silently.
            AudioClip klip = Applet.newAudioClip(getClass().getResource("/cz/ixlavo/xkucf03/hraStudent/vitezstvi.mid"));
                    klip.loop();
                } 
        catch (Exception chyba) 
                { System.out.println(chyba); } 		        }

	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {
		obrazek = new javax.swing.JLabel();

		// AbsoluteLayout needs the NetBeans library on the classpath. The image label is fixed at
		// 640 by 480.
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		setTitle("Vítězství");
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});

		obrazek.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cz/ixlavo/xkucf03/hraStudent/jpg/vitezstvi.jpg")));
		obrazek.setText("jLabel1");
		getContentPane().add(obrazek, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 640, 480));

		pack();
	}
	// </editor-fold>//GEN-END:initComponents

	/**
	 * Exit the Application
	 */
	private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
		// Closing the victory window ends the whole application.
		System.exit(0);
	}//GEN-LAST:event_exitForm

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// This lets the window be shown on its own.
		new Vitezstvi().show();
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JLabel obrazek;
	// End of variables declaration//GEN-END:variables

}
