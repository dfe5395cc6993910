package ravi.kumar.yadav.json;

/**
 * One entry of an HP_DATA location's list. Nothing reads its fields yet, so it holds none.
 */
public class HP_DATA2 {

}
