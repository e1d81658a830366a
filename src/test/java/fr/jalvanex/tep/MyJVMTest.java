/*
 * Checks MyJVM loading and the three resolution algorithms on small descriptions given as lists of
 * lines, one line per declaration or call. load builds a fresh MyJVM for each test. resolve runs
 * staticMode and then dynamicMode on one call, turning each result into its toString text.
 */
package fr.jalvanex.tep;

import static org.junit.jupiter.api.Assertions.*;

import fr.jalvanex.tep.algos.Algo_Java_1_2;
import fr.jalvanex.tep.algos.Algo_Java_1_5;
import fr.jalvanex.tep.algos.Algo_Java_Exam;
import fr.jalvanex.tep.algos.Algorithme;

import java.util.List;

import org.junit.jupiter.api.Test;

public class MyJVMTest {
	//l'exemple du README : m fait egalite pour Algo_Java_1_2, f n'est pas possible pour Algo_Java_Exam
	private static final List<String> EXEMPLE = List.of("interface I", "class A implements I", "class B extends A",
			"void A.m(B)", "void B.m(A)", "void A.f(I)", "void B.f(I)", "((B)B).m((B)B)", "((A)B).f((A)B)");

	private static MyJVM load(List<String> lines){
		MyJVM jvm = new MyJVM();
		jvm.load(lines);
		return jvm;
	}

	/** choix statique puis dynamique de l'appel n, "null" quand il n'y en a pas */
	private static String[] resolve(Algorithme algo, MyJVM jvm, int n){
		MyRun run = jvm.myRuns.get(n);
		MyMethod choix = algo.staticMode(jvm, run);
		// String.valueOf turns a null result into the text null, and the static choice is passed
		// on to dynamicMode even when it is null.
		return new String[]{ String.valueOf(choix), String.valueOf(algo.dynamicMode(jvm, run, choix)) };
	}

	// Les travaux

	@Test
	public void algoJava12TieOnReceiverDepth(){
		// Call 0 is ((B)B).m((B)B); since B extends A, both A.m(B) and B.m(A) accept it, and the
		// test expects no choice in either mode.
		assertArrayEquals(new String[]{"null", "null"}, resolve(new Algo_Java_1_2(), load(EXEMPLE), 0));
	}

	@Test
	public void algoJava15ChoosesByParameterDepth(){
		assertArrayEquals(new String[]{"void A.m(B)", "void A.m(B)"}, resolve(new Algo_Java_1_5(), load(EXEMPLE), 0));
	}

	@Test
	public void algoJavaExamRefusesSubtypeArgument(){
		//aucune methode possible : null dans les deux modes
		assertArrayEquals(new String[]{"null", "null"}, resolve(new Algo_Java_Exam(), load(EXEMPLE), 1));
	}

	@Test
	public void printsLoadedClasses(){
		MyJVM jvm = load(List.of("interface I", "interface J extends I", "class A", "class B extends A implements J",
				"int B.f(A, J)"));
		assertEquals("interface J extends [ I; ] ", jvm.myClasses.get(1).toString());
		// Indexes follow declaration order; the expected texts pin the exact spacing, brackets and
		// tab layout of MyClass.toString.
		assertEquals("class B extends [ A; ] implements [ J; ]\n\tmethods [ \n\t\tint B.f(A, J)\n\t]",
				jvm.myClasses.get(3).toString());
	}

	@Test
	public void loadRejectsBadLines(){
		assertEquals("Ligne 2 : classe non declaree : C", assertThrows(IllegalArgumentException.class,
				() -> load(List.of("class A", "void A.m(C)"))).getMessage());
		assertEquals("Ligne 3 : declaration inconnue : A.m()", assertThrows(IllegalArgumentException.class,
				() -> load(List.of("class A", "// commentaire", "A.m()"))).getMessage());
	}

	// Les regles de la resolution

	@Test
	public void depthGoesThroughExtendsAndImplements(){
		MyJVM jvm = load(List.of("interface C", "class B implements C", "class A extends B", "class D"));
		MyClass c = jvm.myClasses.get(0), a = jvm.myClasses.get(2), d = jvm.myClasses.get(3);
		// A reaches C in two steps, extends to B then implements to C; the unrelated D yields
		// Integer.MAX_VALUE.
		assertEquals(2, a.getProfondeur(c));
		assertEquals(Integer.MAX_VALUE, a.getProfondeur(d));
	}

	@Test
	public void staticModeKeepsOverrideClosestToCallClass(){
		// Both methods have the same parameter list; with B as the seen receiver class, the one
		// declared in B is kept.
		MyJVM jvm = load(List.of("class A", "class B extends A", "void A.m(A)", "void B.m(A)", "((B)B).m((A)A)"));
		assertEquals("void B.m(A)", String.valueOf(new Algo_Java_1_5().staticMode(jvm, jvm.myRuns.get(0))));
	}

	@Test
	public void dynamicModeFindsOverrideInRealClass(){
		// The static choice follows the seen receiver class A, the dynamic one the real class B,
		// which redeclares f(I).
		assertArrayEquals(new String[]{"void A.f(I)", "void B.f(I)"}, resolve(new Algo_Java_1_2(), load(EXEMPLE), 1));
	}
}
