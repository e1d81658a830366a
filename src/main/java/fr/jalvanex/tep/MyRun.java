/*
 * Describes one call to resolve: the myClassAffiche and myClassReel receiver classes, the method
 * name, and two parameter-class lists. The algorithm classes read these fields to build the static
 * call (myClassAffiche) and the dynamic call (myClassReel), passing myParametersAffiche in both
 * cases.
 */
package fr.jalvanex.tep;

import java.util.ArrayList;

/**
 * Class : <ClassAffiche>.<nameMethod>(<ClassParametersAffiche,ClassParametersReel...>)
 *
 */
public class MyRun {
	/**
	 * Constructeur sans parametre
	 */
	private MyRun(){
		nameMethod = "(noname)";
	}
	/**
	 * Constructeur avec parametres
	 * @param myClassAffiche classe affichee de l'objet
	 * @param myClassReel classe reelle de l'objet
	 */
	public MyRun(MyClass myClassAffiche, MyClass myClassReel){
		this();
		this.myClassAffiche=myClassAffiche;
		this.myClassReel=myClassReel;

		
	}
	public MyClass myClassAffiche=null; //ClassAffiche
	public MyClass myClassReel=null; //ClassReel
	public String nameMethod;
	public ArrayList<MyClass> myParametersReel = new ArrayList<MyClass>(); //ClassParametersReel...
	public ArrayList<MyClass> myParametersAffiche = new ArrayList<MyClass>(); //ClassParametersAffiche...
	
	/**
	 * Both lists always grow together, so index i in each describes the same argument; toString
	 * relies on this.
	 */
	public void addMyParameter(MyClass _myParameterAffiche, MyClass _myParameterReel){
		myParametersAffiche.add(_myParameterAffiche);
		myParametersReel.add(_myParameterReel);
		}
	
	public void setMethodName(String _nameMethod){
		nameMethod=_nameMethod;
	}
	
	/**
	 * Both receiver classes must be non-null here.
	 */
	public String toString(){
		//((<ClassAffiche>)<ClassReel>).<nameMethod>((<ClassParametersAffiche>)<ClassParametersReel>, ...)
		String res = "((" + myClassAffiche.name + ")"+myClassReel.name+")."+nameMethod+"(";
		// No separator follows the last argument, so two parameters print as "((A)B).m((C)D,
		// (E)F)".
		for(int i=0; i<myParametersAffiche.size(); i++){
			res += ("("+myParametersAffiche.get(i).name+")"+myParametersReel.get(i).name
					+ (i>=myParametersAffiche.size()-1?"":", "));

		}
		res+= ")";
		return res;
	}
}
