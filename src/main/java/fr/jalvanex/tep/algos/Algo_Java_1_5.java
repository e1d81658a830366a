/*
 * Scores candidates from argument depths only, ignoring the receiver class, so candidates with
 * equal parameter distances tie. They are then settled by runAlgoStatic's same-signature rule.
 */
package fr.jalvanex.tep.algos;

import fr.jalvanex.tep.MyMethod;
import fr.jalvanex.tep.MyRun;

public class Algo_Java_1_5 extends Algorithme{
	
	/**
	 * Integer.MAX_VALUE moins la profondeur des parametres
	 */
	public Integer value(MyMethod call, MyMethod methode){
		int value = Integer.MAX_VALUE;
		
		for(int i=0; i<methode.myParameters.size(); i++)
			value-=call.myParameters.get(i).getProfondeur(methode.myParameters.get(i));
		return value;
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
}
