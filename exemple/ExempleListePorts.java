import gnu.io.CommPortIdentifier;

/**
 * Exemple d'utilisation de ListePortsCom : affiche les ports COM disponibles.
 */
public class ExempleListePorts {

	/**
	 * Affiche les ports, leur nombre et le nom de chacun.
	 * @param args Non utilisés.
	 */
	public static void main(String[] args) {
		ListePortsCom.listPortsDispo();
		// The port list is taken when the instance is built; getPortsDispo refreshes it.
		ListePortsCom liste = new ListePortsCom();
		System.out.println("Nombre de ports : " + liste.getNbPortsDispo());
		for (CommPortIdentifier port : liste.getListePorts()) {
			System.out.println(port.getName());
		}
	}
}
