package fr.jalvanex.tep;

/**
 * JVM : les classes et les appels du programme
 *
 */
public class MyJVM {
}
