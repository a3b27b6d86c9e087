package us.zoom.proguard;

/** Entry of the multitasking feature: hands out its data source. */
public interface IMultitaskingApi {
    IMultitaskingDataSource getDataSource();
}
