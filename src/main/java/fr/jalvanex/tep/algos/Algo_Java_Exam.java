package fr.jalvanex.tep.algos;

import fr.jalvanex.tep.MyClass;
import fr.jalvanex.tep.MyMethod;
import fr.jalvanex.tep.MyRun;

/**
 * Algorithme ou seuls les parametres de meme classe sont compatibles
 */
public class Algo_Java_Exam extends Algorithme{

	/**
	 * Toutes les methodes possibles ont la meme valeur
	 */
	public Integer value(MyMethod call, MyMethod methode){
		// A constant score makes every candidate tie. The choice then rests on the same-signature
		// depth pass in runAlgoStatic.
		return Integer.MAX_VALUE;
	}
	
	@Override
	public MyMethod getMethodInStaticMode(MyRun run) {
		MyMethod call = new MyMethod(run.nameMethod, run.myClassAffiche);
		call.setMyParameters(run.myParametersAffiche);
		return call;
	}
	
	@Override
	public MyMethod getMethodInDynamicMode(MyRun run) {
		MyMethod call = new MyMethod(run.nameMethod, run.myClassReel);
		call.setMyParameters(run.myParametersAffiche);
		return call;
	}
	
	/**
	 * @return 0 si c'est possible
	 * Renvoit :
	 * 1 si le nom de m1 != m2
	 * 2 si le nb de parametres != m2
	 * 3 si m1 et m2 ne sont pas compatible
	 */
	@Override
	public int compare(MyMethod m1, MyMethod m2) {
		//nom
		if(!m1.name.equals(m2.name)) return 1;
		
		//parametres
		if(m1.myParameters.size()!=m2.myParameters.size()) return 2;
		for(int i=0; i<m1.myParameters.size(); i++){
			MyClass param1=m1.myParameters.get(i), param2=m2.myParameters.get(i);
			// Only the identical class object matches; a subtype argument makes the method
			// incompatible.
			if(!param1.equals(param2))
				return 3;
		}
		return 0;

	}
	
}
