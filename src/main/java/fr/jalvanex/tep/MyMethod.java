package fr.jalvanex.tep;

import java.util.ArrayList;

/**
 * Methode : <ReturnType> <Classe>.<nom>(<ClassParameters...>)
 *
 */
public class MyMethod {
	/**
	 * Constructeur avec parametres
	 * @param name Nom de la methode
	 * @param myClass Classe qui declare la methode
	 */
	public MyMethod(String name, MyClass myClass){
		this.name=name;
		this.myClass=myClass;
	}

	public String name;
	public MyClass myClass;
	public ArrayList<MyClass> myParameters = new ArrayList<MyClass>();
	public String myReturnType; //tel que donne par le fichier : void, int, un nom de classe

	public void setMyParameters(ArrayList<MyClass> _myParameters){
		myParameters=_myParameters;
	}

	/**
	 * Memes nom et memes parametres (memes objets MyClass), la classe qui declare n'est pas comparee
	 */
	public boolean equalsMethod(MyMethod method){
		if(!name.equals(method.name) || myParameters.size()!=method.myParameters.size())
			return false;
		for(int i=0; i<myParameters.size(); i++)
			if(myParameters.get(i)!=method.myParameters.get(i))
				return false;
		return true;
	}

	public String toStringSansReturnType(){
		//<Classe>.<nom>(<ClassParameters>, ...)
		String res = myClass.name+"."+name+"(";
		for(int i=0; i<myParameters.size(); i++)
			res += myParameters.get(i).name + (i>=myParameters.size()-1?"":", ");
		res+= ")";
		return res;
	}

	public String toString(){
		return myReturnType+" "+toStringSansReturnType();
	}
}
