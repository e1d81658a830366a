/*
 * Scores each candidate as MAX_VALUE minus the receiver's depth to the candidate's class and each
 * argument's depth to its parameter class, so runAlgoStatic keeps the candidate with the smallest
 * total distance.
 */
package fr.jalvanex.tep.algos;

import fr.jalvanex.tep.MyMethod;
import fr.jalvanex.tep.MyRun;

public class Algo_Java_1_2 extends Algorithme{
	
	/**
	 * Integer.MAX_VALUE moins la profondeur du this et des parametres
	 */
	public Integer value(MyMethod call, MyMethod methode){
		// Example: receiver depth 1 plus one argument at depth 2 gives MAX_VALUE - 3.
		int value = Integer.MAX_VALUE;
		//-la profondeur des this
		value-=call.myClass.getProfondeur(methode.myClass);
		//-la profondeur des autres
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
