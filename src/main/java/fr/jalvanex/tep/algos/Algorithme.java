package fr.jalvanex.tep.algos;

import fr.jalvanex.tep.MyClass;
import fr.jalvanex.tep.MyJVM;
import fr.jalvanex.tep.MyMethod;
import fr.jalvanex.tep.MyRun;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

/**
 * This Comparator is used as a compatibility test. Callers only check whether the result is 0.
 */
public abstract class Algorithme implements Comparator<MyMethod>{

	
	public MyJVM jvm =null;
	
	@Override
	public int compare(MyMethod m1, MyMethod m2) {
		//nom
		if(!m1.name.equals(m2.name)) return 1;
				
		//parametres
		if(m1.myParameters.size()!=m2.myParameters.size()) return 2;
		for(int i=0; i<m1.myParameters.size(); i++){
			MyClass param1=m1.myParameters.get(i), param2=m2.myParameters.get(i);
			// param1 is the declared parameter and param2 the call argument. The argument must be
			// the same class or a subtype of it.
			if(!param1.equals(param2) && !param2.estSousType(param1))
				return 3;
		}
		return 0;

	}
	
	/**
	 * Renvoit la liste des méthodes possibles
	 * @param call
	 * @return les methodes compatibles avec call dans sa classe et ses parents
	 */
	public final ArrayList<MyMethod> getPossibles(MyMethod call){
		//possible methode matchant call, c-à-d candidates
		ArrayList<MyMethod> possibles = new ArrayList<MyMethod>();
		//getAllClassParents
		ArrayList<MyClass> allClassParents = call.myClass.getAllClassParents();
		//compare with all methods in a class de transmisson and its parent
		for(MyClass myClass : allClassParents){
			for(MyMethod myMethod : myClass.myMethods)
				if(this.compare(myMethod, call)==0)//possible
					possibles.add(myMethod);
		}
		return possibles;
	}
	
	/**
	 * Construit l'appel a resoudre en mode statique
	 * @param run
	 * @return l'appel
	 */
	protected abstract MyMethod getMethodInStaticMode(MyRun run);
	
	protected abstract MyMethod getMethodInDynamicMode(MyRun run);
	
	/**
	 * Renvoit la value
	 */
	protected abstract Integer value(MyMethod call, MyMethod methode);

	/**
	 * 
	 * @param jvm
	 * @param run
	 * @return la methode choisie, null si aucun choix
	 */
	public final MyMethod staticMode(MyJVM jvm, MyRun run){
		this.setJVM(jvm);
		return runAlgoStatic(getMethodInStaticMode(run));
	}
	public final MyMethod dynamicMode(MyJVM jvm, MyRun run, MyMethod choixStatic){
		this.setJVM(jvm);
		return runAlgoDynamic(getMethodInDynamicMode(run), choixStatic);
	}
	
	private final void setJVM(MyJVM jvm){
		this.jvm =jvm;
	}
	
	/**
	 * Renvoit la méthode choisie dans la classe de l'appel ou ses parents
	 * NULL s'il n'y en a pas
	 * @param call
	 * @return
	 */
	public MyMethod runAlgoDynamic(MyMethod call, MyMethod choixStatic){
		if(choixStatic == null){//pas de choix en static
			System.out.println("\tPas de choix en static donc pas de choix en dynamique !!");
			return null;
		}else{
			//getAllClassParents
			ArrayList<MyClass> classParents = call.myClass.getAllClassParents();
			//search the choixStatic method starting by call.myClass and its parents
			for(MyClass myClass : classParents){
				for(MyMethod myMethod : myClass.myMethods)
					if(myMethod.equalsMethod(choixStatic)){//memes nom et memes arguments
						//this method is in the same class of call.myClass or its parents
						System.out.println("\tCall :"+call.toStringSansReturnType());
						System.out.println("\tChoisi : ["+myMethod+"]");
						return myMethod;
					}
			}
			return null;
		}
	
	}
	
	/**
	 * Retoune null s'il y a une erreur
	 * @param call
	 * @return
	 */
	public MyMethod runAlgoStatic(MyMethod call){
		//possible methode matchant call, c-à-d candidates
		ArrayList<MyMethod> possibles = getPossibles(call);
		ArrayList<MyMethod> choisis = new ArrayList<MyMethod>();
		//valeur de chaque candidate
		ArrayList<Integer> valeurs = new ArrayList<Integer>();
		for(int i=0; i<possibles.size(); i++){
			valeurs.add(value(call, possibles.get(i)));
		}
		
		//si couples identiques
		Integer valMax=-1;
		for(Integer valeur : valeurs){
			if(valMax<valeur) valMax=valeur;
		}
		for(int i=0; i<valeurs.size(); i++){
			if(valeurs.get(i).intValue()==valMax.intValue())
				choisis.add(possibles.get(i));
		}
		
		//Plusieurs choix
		if(choisis.size()>1){
			//pb à cause d'egalité, il faut s'occuper des methodes de même signature
			ArrayList<MyMethod> methods = new ArrayList<MyMethod>(choisis);//pour next loop
			for(MyMethod myMethod : choisis)
			{//législation sur signature identique
				//remove distinct
				ArrayList<MyMethod> methodsOverride = new ArrayList<MyMethod>(methods);//to remove incompatible given myMethod
				// methodsOverride ends with only the methods sharing myMethod's signature.
				for(MyMethod myMethod2 : methods)
				{
					if(!myMethod2.equalsMethod(myMethod))
						methodsOverride.remove(myMethod2);
					
				}
				//keep only the most profonde
				Integer[] prof= new Integer[methodsOverride.size()];
				// This keeps the method closest to the call's class, e.g. depths 2 and 0 keep the
				// one at 0. On a tie the first index wins.
				int indexMinProf = -1;
				for(int i=0; i<methodsOverride.size(); i++){
					prof[i]=call.myClass.getProfondeur(methodsOverride.get(i).myClass);
				}
				for(int i=0; i<methodsOverride.size(); i++){
					if(indexMinProf>-1){
						if(prof[i]<prof[indexMinProf])
							indexMinProf=i;
					}else
						indexMinProf=0;
				}
				for(int i=0; i<methodsOverride.size(); i++){
					if(i!=indexMinProf){
						methods.remove(methodsOverride.get(i));
					}
				}
			}
			choisis=methods;
		}

		//final
		System.out.println("\tCall : "+call.toStringSansReturnType());
		System.out.println("\tPossibles : "+possibles);
		// Exactly one survivor is required. Both a remaining tie and no candidate return null.
		if(choisis.size()>1 || choisis.size()<1){
			System.out.println("\tChoisis : "+choisis);
			System.out.println("\tImpossible de choisir !!!");
			return null;
		}else{
			if(choisis.size()>0){
				System.out.println("\tChoisi : "+choisis);
				return choisis.get(0);
			}else{ System.out.println("\tChoisi : "+choisis); return null;}
		}
	}
}
