package us.zoom.proguard;

/** The meeting's multitasking data source. */
public class MultitaskingDataSource implements IMultitaskingDataSource {
}
