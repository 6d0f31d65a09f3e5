export * from './network';
export * from './node';
export * from './user';
