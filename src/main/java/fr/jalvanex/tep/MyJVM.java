/*
 * Reads a text description of interfaces, classes, methods and calls, builds MyClass, MyMethod and
 * MyRun objects from it, then resolves each call with the chosen Algorithme. main picks the
 * algorithm from the second argument. load parses the file line by line into myClasses and myRuns.
 * run prints the classes and hands each call to staticMode, whose choice goes on to dynamicMode.
 * Any name a line refers to must be declared on an earlier line, since lookups only search what
 * myClasses holds so far.
 */
package fr.jalvanex.tep;

import fr.jalvanex.tep.algos.Algo_Java_1_2;
import fr.jalvanex.tep.algos.Algo_Java_1_5;
import fr.jalvanex.tep.algos.Algo_Java_Exam;
import fr.jalvanex.tep.algos.Algorithme;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JVM : les classes et les appels du programme
 * Usage : java fr.jalvanex.tep.MyJVM <fichier> <Algo_Java_1_2|Algo_Java_1_5|Algo_Java_Exam>
 */
public class MyJVM {
	/**
	 * Comma separated list of identifiers with optional spaces, captured as one group and later
	 * split by getMyClasses with the same separator.
	 */
	private static final String LISTE = "(\\w+(?:\\s*,\\s*\\w+)*)";
	//interface <I> [extends <J>, ...]
	private static final Pattern INTERFACE = Pattern.compile("interface\\s+(\\w+)(?:\\s+extends\\s+"+LISTE+")?");
	//class <A> [extends <B>, ...] [implements <I>, ...]
	private static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)(?:\\s+extends\\s+"+LISTE+")?(?:\\s+implements\\s+"+LISTE+")?");
	//<ReturnType> <Classe>.<nom>(<ClassParameters>, ...)
	private static final Pattern METHOD = Pattern.compile("(\\w+)\\s+(\\w+)\\.(\\w+)\\(\\s*"+LISTE+"?\\s*\\)");
	//((<ClassAffiche>)<ClassReel>).<nom>((<ClassParametersAffiche>)<ClassParametersReel>, ...)
	private static final Pattern RUN = Pattern.compile("\\(\\((\\w+)\\)(\\w+)\\)\\.(\\w+)\\(\\s*((?:\\(\\w+\\)\\w+)(?:\\s*,\\s*\\(\\w+\\)\\w+)*)?\\s*\\)");
	/**
	 * Picks each (Declared)Real pair out of a call's argument group; group 1 is the declared
	 * class, group 2 the real one.
	 */
	private static final Pattern PARAMETER = Pattern.compile("\\((\\w+)\\)(\\w+)");

	/**
	 * Filled in file order by load; getMyClass searches it from the start, so with duplicate names
	 * the first declaration wins.
	 */
	public ArrayList<MyClass> myClasses = new ArrayList<MyClass>();
	public ArrayList<MyRun> myRuns = new ArrayList<MyRun>();

	public static void main(String[] args){
		Algorithme algo = null;
		if(args.length==2){
			// An unknown name matches no case and leaves algo null, which falls into the usage
			// message below.
			switch(args[1]){
				case "Algo_Java_1_2": algo = new Algo_Java_1_2(); break;
				case "Algo_Java_1_5": algo = new Algo_Java_1_5(); break;
				case "Algo_Java_Exam": algo = new Algo_Java_Exam(); break;
			}
		}
		if(algo==null){
			System.err.println("Usage : java fr.jalvanex.tep.MyJVM <fichier> <Algo_Java_1_2|Algo_Java_1_5|Algo_Java_Exam>");
			System.exit(1);
		}
		MyJVM jvm = new MyJVM();
		try{
			// load reports bad lines as IllegalArgumentException whose message already carries the
			// line number, so it is printed as is.
			jvm.load(Files.readAllLines(Paths.get(args[0])));
		}catch(IOException e){
			System.err.println("Fichier illisible : "+args[0]);
			System.exit(1);
		}catch(IllegalArgumentException e){
			System.err.println(e.getMessage());
			System.exit(1);
		}
		jvm.run(algo);
	}

	/**
	 * Charge les classes, methodes et appels de la description
	 * @param _lines lignes du fichier de description
	 * @throws IllegalArgumentException "Ligne <n> : <faute>" si une ligne est fausse
	 */
	public void load(List<String> _lines){
		// number is 1-based and counts blank and comment lines too, so error messages match the
		// file's own line numbers.
		for(int i=0; i<_lines.size(); i++){
			String line = _lines.get(i).trim();
			int number = i+1;
			if(line.isEmpty() || line.startsWith("//"))
				continue;
			Matcher m;
			// INTERFACE is tried before CLASS; a line matching none of the four patterns aborts
			// the whole load.
			if((m=INTERFACE.matcher(line)).matches()){
				MyClass myClass = new MyClass(m.group(1), true);
				for(MyClass myExtend : getMyClasses(m.group(2), number))
					myClass.addMyExtends(myExtend);
				myClasses.add(myClass);
			}else if((m=CLASS.matcher(line)).matches()){
				MyClass myClass = new MyClass(m.group(1), false);
				for(MyClass myExtend : getMyClasses(m.group(2), number))
					myClass.addMyExtends(myExtend);
				for(MyClass myImplement : getMyClasses(m.group(3), number))
					myClass.addMyImplements(myImplement);
				myClasses.add(myClass);
			}else if((m=METHOD.matcher(line)).matches()){
				MyClass myClass = getMyClass(m.group(2), number);
				MyMethod myMethod = new MyMethod(m.group(3), myClass);
				// For empty parentheses group 4 is null and getMyClasses returns an empty list.
				myMethod.setMyParameters(getMyClasses(m.group(4), number));
				myMethod.myReturnType = m.group(1);
				myClass.addMyMethod(myMethod);
			}else if((m=RUN.matcher(line)).matches()){
				// Group 1 is the class the receiver is seen as, group 2 its real class; for
				// ((A)B).f((A)B) that gives A then B.
				MyRun myRun = new MyRun(getMyClass(m.group(1), number), getMyClass(m.group(2), number));
				myRun.setMethodName(m.group(3));
				// Group 4 is null when the call has no arguments; the empty string keeps the loop
				// from running.
				Matcher p = PARAMETER.matcher(m.group(4)==null ? "" : m.group(4));
				while(p.find())
					myRun.addMyParameter(getMyClass(p.group(1), number), getMyClass(p.group(2), number));
				myRuns.add(myRun);
			}else
				throw new IllegalArgumentException("Ligne "+number+" : declaration inconnue : "+line);
		}
	}

	/**
	 * Affiche les classes puis resout chaque appel en mode statique puis dynamique
	 */
	public void run(Algorithme algo){
		for(MyClass myClass : myClasses)
			System.out.println(myClass);
		for(MyRun myRun : myRuns){
			System.out.println(myRun);
			// The static choice, which may be null, is what dynamicMode starts from, so the two
			// calls must stay in this order.
			MyMethod choix = algo.staticMode(this, myRun);
			algo.dynamicMode(this, myRun, choix);
		}
	}

	/**
	 * @return la classe declaree de ce nom
	 * @throws IllegalArgumentException si elle n'est pas declaree
	 */
	private MyClass getMyClass(String name, int number){
		for(MyClass myClass : myClasses)
			if(myClass.name.equals(name))
				return myClass;
		// Reached when no earlier line declared the name, including a class that refers to itself
		// or to one declared later, since a class is added only after its own clauses are looked
		// up.
		throw new IllegalArgumentException("Ligne "+number+" : classe non declaree : "+name);
	}

	/**
	 * @param names noms separes par des virgules, ou null
	 */
	private ArrayList<MyClass> getMyClasses(String names, int number){
		ArrayList<MyClass> res = new ArrayList<MyClass>();
		// null stands for an absent optional group, such as no extends or implements clause.
		if(names!=null)
			for(String name : names.split("\\s*,\\s*"))
				res.add(getMyClass(name, number));
		return res;
	}
}
