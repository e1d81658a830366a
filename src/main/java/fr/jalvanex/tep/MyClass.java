/*
 * Models a class or interface as a node whose myExtends and myImplements lists link it to its
 * supertypes and whose myMethods list holds its methods, filled through the add methods.
 * getProfondeur searches that graph recursively for the fewest supertype steps to a target,
 * returning Integer.MAX_VALUE when the target is unreachable, and estSousType is true exactly when
 * a finite depth exists. getAllClassParents walks only the first myExtends entry at each level.
 */
package fr.jalvanex.tep;

import java.util.ArrayList;

/**
 * Class : Classe Java
 * 
 */
public class MyClass {
	/**
	 * Constructeur sans parametre
	 */
	private MyClass(){
		name="(noname)";
		isInterface=false;
	}
	
	/**
	 * Constructeur avec parametres
	 * @param name Nom de la classe
	 * @param isItfc Est-ce une interface?
	 */
	public MyClass(String name, boolean isItfc){
		this();
		this.name=name;
		isInterface=isItfc;
	}
	
	public String name;
	public ArrayList<MyClass> myExtends= new ArrayList<MyClass>();
	public ArrayList<MyClass> myImplements= new ArrayList<MyClass>();
	public ArrayList<MyMethod> myMethods = new ArrayList<MyMethod>();
	boolean isInterface;
	
	public void addMyExtends(MyClass _myExtends){
		myExtends.add(_myExtends);
	}

	public void addMyMethod(MyMethod _myMethod){
		myMethods.add(_myMethod);
	}
	

	public void addMyImplements(MyClass _myImplements){
		myImplements.add(_myImplements);
	}
	
	/**
	 * Interfaces print only their name and extends list; the implements and methods parts are
	 * omitted.
	 */
	public String toString(){
		String res="";
		res+= isInterface ? "interface " : "class "; 
		res+=(this.name + " ");
		res+="extends [ ";
		for (MyClass value : myExtends)
			res+=(value.name+"; ");
		res+= "] ";
		if(!isInterface){
			res+= "implements [ ";
			for (MyClass value : myImplements)
				res+=(value.name+"; ");
			res += "]\n\tmethods [ \n";
			for(MyMethod value : myMethods)
				res+= "\t\t"+value.toString()+"\n";
			res+= "\t]";
		}
		return res;
	}
	
	/**
	 * 
	 * @param classe
	 * @return Integer.MAX_VALUE si c'est impossible
	 */
	public int getProfondeur(MyClass classe){
		// Starts at MAX_VALUE, so `profondeur > resPro` is false for an unreachable branch and
		// resPro+1 can never overflow. Example: A extends B, B extends C; C returns 0, B gets 1, A
		// gets 2.
		int profondeur=Integer.MAX_VALUE;
		//c'est la bonne classe
		if (this.equals(classe)){
			return 0;
		}
		//c'est pas la bonne classe
		for (MyClass myExtend : myExtends) {
			int resPro=myExtend.getProfondeur(classe);
			if(profondeur > resPro){
				profondeur= resPro+1;
			}
		}
		for (MyClass myImplement : myImplements) {
			int resPro=myImplement.getProfondeur(classe);
			if(profondeur > resPro){
				profondeur=resPro +1;
			}
		}
		return profondeur;
	}
	
	/**
	 * Also true for the class itself, whose depth is 0.
	 */
	public boolean estSousType(MyClass classe){
		if (this.getProfondeur(classe) != Integer.MAX_VALUE)
			return true;
		else
			return false;
	}
	
	/**
	 * The list starts with this class; myImplements entries and any extends entry after the first
	 * are never followed.
	 */
	public final ArrayList<MyClass> getAllClassParents(){
		ArrayList<MyClass> allClassParents = new ArrayList<MyClass>();
		MyClass classCur=this;
		while(classCur!=null){
			allClassParents.add(classCur);
			if(classCur.myExtends.size()>0){
				classCur = classCur.myExtends.get(0);
			}
			else{
				classCur=null;
			}
		}
		return allClassParents;
	}

}
