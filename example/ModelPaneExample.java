// Example: a caller's own frame that shows the simulation given by wavesuperposition.getModelPane.
import javax.swing.JFrame;

import users.br.ahmed.wavesuperposition_pkg.wavesuperposition;

public class ModelPaneExample {
	public static void main(String[] _args) {
		JFrame frame = new JFrame("getModelPane example");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(wavesuperposition.getModelPane(_args, frame));
		frame.pack();
		frame.setVisible(true);
	}
}
