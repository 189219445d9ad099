import gnu.io.CommPortIdentifier;

import java.util.Enumeration;

import javax.swing.JOptionPane;

/**
 * Cette classe fournie les ports COM disponible.
 */
public class ListePortsCom {
	
	/**
	 * Tableau contenant les différents ports disponible.
	 */
	private CommPortIdentifier[] listePorts;
		
	/**
	 * Constructeur par défauts.
	 */
	public ListePortsCom(){
		// The array is a snapshot taken here; it changes only when getPortsDispo or setListePorts
		// is called again.
		getPortsDispo();
	}
	
	/**
	 * Permet d'afficher les différents ports disponibles.
	 */
	public static void listPortsDispo()
	{
		Enumeration portListe = CommPortIdentifier.getPortIdentifiers();
		CommPortIdentifier portId;

		// Check si contient des ports
		if(portListe == null){
			System.out.println("Aucun port trouv\ufffd");
			return;
		}

		// Boucle si il y a des ports et les affiches une par une.
		while(portListe.hasMoreElements()){
			portId = (CommPortIdentifier)portListe.nextElement();
			System.out.println("* " + portId.getName());
		}
	}
	
	/**
	 * Permet d'obtenir le nombres de ports disponibles.
	 * @return Le nombre de ports.
	 */
	public int getNbPortsDispo()	
	{
		int nbPorts;
		
		Enumeration portListe = CommPortIdentifier.getPortIdentifiers();
		
		// Zero when no enumeration is returned, so getPortsDispo then builds an empty array.
		nbPorts = 0;
		if(portListe != null){
			while(portListe.hasMoreElements()){
				// The element must be taken so the enumeration advances; without this,
				// hasMoreElements would stay true and the loop would never end.
				portListe.nextElement();
				nbPorts++;
			}
		}
		else{
			nbPorts = 0;
		}
		
		return nbPorts;
	}
		
	/**
	 * Permet d'ajouter les ports disponibles dans un tableau.
	 */
	public void getPortsDispo()
	{
		// The array size comes from one full pass over the ports, done before the ports are
		// stored.
		this.listePorts = new CommPortIdentifier[getNbPortsDispo()];
		
		// A fresh enumeration is needed because the pass used for counting has already consumed
		// its own.
		Enumeration portListe = CommPortIdentifier.getPortIdentifiers();

		// Ajout des ports au tableaux
        for(int i = 0; i < getNbPortsDispo(); i++){
			this.listePorts[i] = (CommPortIdentifier)portListe.nextElement();
		}
	}

	/**
	 * Permet d'obtenir la liste des ports disponibles.
	 * @return la listes des ports.
	 */
	public CommPortIdentifier[] getListePorts() {
		return listePorts;
	}

	/**
	 * Permet de mettre à jour les ports disponibles.
	 * @param listePorts Liste des ports disponibles.
	 */
	public void setListePorts(CommPortIdentifier[] listePorts) {
		// The array given is stored as is, replacing the previous one.
		this.listePorts = listePorts;
	}
        public static void main(String[] args) {
            System.out.println("Test");
            JOptionPane.showMessageDialog(null, "aaa");

        }
}
